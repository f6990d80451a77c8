package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ssa.persistence.model.ImportLog;
import esac.archive.ssa.persistence.model.IngestQueue;
import esac.archive.ssa.persistence.util.FilterDTO;

import java.util.List;

/**
 * Data access for IngestQueue records, the ingest tasks tied to ImportLog entries. The list
 * methods may return null as well as an empty list, so test for both. getFirstNumberOfElements
 * caps the result at numberItems, and getCountOfAll counts under the same FilterDTO used for
 * listing. A missing task or OID yields null.
 */
public interface IIngestQueueDAO extends IHibernateDAO {

	/**
	 * @return A snapshot of the DB empty IngestQueue
	 */
	public IngestQueue getEmptyIngestQueue();

	/**
	 * Returns the list of {@link IngestQueue} objects matching the given filter.
	 * 
	 * @return List of {@link IngestQueue}s. Could be null or empty.
	 */
	public List<?> getAll(FilterDTO dto);

	/**
	 * Returns the first {@link IngestQueue} objects matching the given filter.
	 * 
	 * @param numberItems
	 *            The number of elements to return.
	 * @return List of {@link IngestQueue}s. Could be null or empty.
	 */
	public List<?> getFirstNumberOfElements(FilterDTO dto, int numberItems);

	/**
	 * Counts the number of {@link IngestQueue} records matching the given filter.
	 * 
	 * @return Number of {@link IngestQueue}s.
	 */
	public Integer getCountOfAll(FilterDTO dto);

	/**
	 * Looks for the ingest task associated to the given ImportLog parameter.
	 * 
	 * @param importLog
	 * @return IngestQueue object or null if not found
	 */
	public IngestQueue findIngestQueueByImportLog(ImportLog importLog);
	
	/**
	 * Query the DB by the {@link IngestQueue} OID. 
	 * 
	 * @param oid
	 * @return the {@link IngestQueue} returned form the DB or <code>null</code> if no record is found.
	 */
	public IngestQueue queryIngestQueueByOid(Integer oid);
}
