/*
 * Runs the named query "queryScienceDataAvailability" from the Hibernate mapping inside a
 * HibernateTemplate callback and returns its rows as an untyped List. getPersistentClass returns
 * null, so this DAO is bound to no single entity class.
 */
package esac.archive.ssa.persistence.dao.impl;

import esac.archive.ssa.persistence.aux.AbstractDAOImpl;
import esac.archive.ssa.persistence.dao.IGeneralQueryDAO;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateCallback;

public class GeneralQueryDAOImpl extends AbstractDAOImpl implements IGeneralQueryDAO {

	private static Log log = LogFactory.getLog(GeneralQueryDAOImpl.class);

    public GeneralQueryDAOImpl() {
    }

    /** {@inheritDoc} */
    @Override
    public final Class getPersistentClass() {
        return null;
    }

	public final List getScienceDataAvailability() {
		log.debug("Into GeneralQueryDAOImpl.getScienceDataAvailability()");
		return (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session)
			{
				// Gets the particular query from the hibernate mapping file and executes it
				Query query = session.getNamedQuery("queryScienceDataAvailability");
				// The cast requires the named query to be mapped as native SQL; a named HQL query
				// would make it fail with ClassCastException.
				SQLQuery sqlQuery = (SQLQuery)query;
				return sqlQuery.list();
			}			
		});
	}

}
