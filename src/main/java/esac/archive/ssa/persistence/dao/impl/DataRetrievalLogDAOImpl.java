/*
 * Reads DataRetrievalLog rows through the query helpers inherited from AbstractHibernateDAOImpl,
 * matching a probe entity that carries only a request id, and also hands out blank instances.
 */
package esac.archive.ssa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ssa.persistence.dao.IDataRetrievalLogDAO;
import esac.archive.ssa.persistence.model.DataRetrievalLog;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DataRetrievalLogDAOImpl extends AbstractHibernateDAOImpl implements
		IDataRetrievalLogDAO {
	
	private static Log log = LogFactory.getLog(DataRetrievalLogDAOImpl.class);
	
	/**
	 * Tells the inherited base class which mapped entity its generic queries work on.
	 */
	public final Class<DataRetrievalLog> getPersistentClass(){
		return DataRetrievalLog.class;
	}

	@Override
	public final DataRetrievalLog getEmptyDataRetrievalLog(){
		return new DataRetrievalLog();
	}

	@Override
	public final DataRetrievalLog queryDataRetrievalLogByReqId(final Integer reqid){
		log.debug("Into DataRetrievalStatusDAOImpl.queryDataRetrievalStatusByReqId("+reqid+")");
		DataRetrievalLog exampleDataRetrievalLog = new DataRetrievalLog();
		exampleDataRetrievalLog.setReqid(reqid);
		List<?> logList = findByExample(exampleDataRetrievalLog);
		// A missing match yields null rather than an exception, so callers must null-check.
		if ( logList == null || logList.size() == 0 ) return null;
		// Duplicates are only logged; the first element of the result list is returned.
		if (logList.size() > 1) log.warn("More than 1 result found for queryDataRetrievalLogByReqId("+reqid+")");
		return (DataRetrievalLog) logList.get(0);
	}

}
