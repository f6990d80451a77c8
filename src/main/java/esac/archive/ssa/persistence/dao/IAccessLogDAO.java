package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ssa.persistence.model.AccessLog;

/**
 * Data access for AccessLog records, stored through {@link #insert(Object)}.
 */
public interface IAccessLogDAO extends IHibernateDAO {

	/**
	 * @return A new, unsaved AccessLog
	 */
	public AccessLog getEmptyAccessLog();
}
