package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ssa.persistence.model.DataRetrievalLog;

/**
 * Data access for DataRetrievalLog records, one a retrieval request.
 */
public interface IDataRetrievalLogDAO extends IHibernateDAO {

	/**
	 * @return A snapshot of the DB empty DataRetrievalLog
	 */
	public DataRetrievalLog getEmptyDataRetrievalLog();

	/**
	 * Query the DB by the {@link DataRetrievalLog#getReqid request id}.
	 * 
	 * @param reqid
	 * @return the matching {@link DataRetrievalLog}, or null if not found
	 */
	public DataRetrievalLog queryDataRetrievalLogByReqId(Integer reqid);
}
