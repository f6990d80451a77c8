package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;

import java.util.List;

/**
 * Queries that span several tables, run as named native queries.
 */
public interface IGeneralQueryDAO extends IHibernateDAO {

	/**
	 * Runs the named query queryScienceDataAvailability.
	 * 
	 * @return rows of instrument name, earliest observation begin date and latest observation end date,
	 *         one for each instrument that has observations, ordered by name
	 */
	public List getScienceDataAvailability();
}
