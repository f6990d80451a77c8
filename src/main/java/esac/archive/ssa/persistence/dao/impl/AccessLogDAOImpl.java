/*
 * Ties the AccessLog data access contract to the shared Hibernate base class, naming AccessLog as
 * its entity and handing out new, unsaved instances.
 */
package esac.archive.ssa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ssa.persistence.dao.IAccessLogDAO;
import esac.archive.ssa.persistence.model.AccessLog;

/**
 * Class to manage access to the persisted {@link AccessLog} objects.
 */
public class AccessLogDAOImpl extends AbstractHibernateDAOImpl implements
		IAccessLogDAO {

	/**
	 * Names the entity class this DAO works on.
	 */
	public final Class<AccessLog> getPersistentClass() {
		return AccessLog.class;
	}
	@Override
	public final AccessLog getEmptyAccessLog() {
		return new AccessLog();
	}

}
