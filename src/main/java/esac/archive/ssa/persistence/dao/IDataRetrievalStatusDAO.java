package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ssa.persistence.model.DataRetrievalStatus;

/**
 * Data access for the DataRetrievalStatus records that a retrieval request can take.
 */
public interface IDataRetrievalStatusDAO extends IHibernateDAO {

	/**
	 * @return A snapshot of the DB empty DataRetrievalStatus
	 */
	public DataRetrievalStatus getEmptyDataRetrievalStatus();

	/**
	 * Query the DB by the {@link DataRetrievalStatus#getName name}.
	 * 
	 * @param name
	 * @return the matching {@link DataRetrievalStatus}, or null if not found
	 */
	public DataRetrievalStatus queryDataRetrievalStatusByName(String name);
}
