/*
 * Looks up DataRetrievalStatus rows by name through the inherited example-based query, and hands
 * out blank instances; a name lookup gives one row or null.
 */
package esac.archive.ssa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ssa.persistence.dao.IDataRetrievalStatusDAO;
import esac.archive.ssa.persistence.model.DataRetrievalStatus;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DataRetrievalStatusDAOImpl extends AbstractHibernateDAOImpl
		implements IDataRetrievalStatusDAO {
	
	private static Log log = LogFactory.getLog(DataRetrievalStatusDAOImpl.class);
	
	/**
	 * Names the mapped entity that the inherited generic queries work on.
	 */
	public final Class<DataRetrievalStatus> getPersistentClass(){
		return DataRetrievalStatus.class;
	}

	@Override
	public final DataRetrievalStatus getEmptyDataRetrievalStatus(){
		log.debug("Into DataRetrievalStatusDAOImpl.getEmptyDataRetrievalStatus");
		return new DataRetrievalStatus();
	}

	@Override
	public final DataRetrievalStatus queryDataRetrievalStatusByName(final String name){
		log.debug("Into DataRetrievalStatusDAOImpl.queryDataRetrievalStatusByName("+name+")");
		// Only the name is set on this probe, so it is the only value supplied for the example
		// query to match.
		DataRetrievalStatus exampleDataRetrievalStatus = new DataRetrievalStatus();
		exampleDataRetrievalStatus.setName(name);
		List<?> statusList = findByExample(exampleDataRetrievalStatus);
		// Null, not an empty result, signals an unknown name.
		if (statusList == null || statusList.size() == 0 ) return null;
		// Duplicate names produce a warning and the first row is returned, so the caller cannot
		// tell from the return value that a duplicate occurred.
		if (statusList.size() > 1) log.warn("More than 1 result found for queryDataRetrievalStatusByName("+name+")");
		return (DataRetrievalStatus) statusList.get(0);
	}

}
