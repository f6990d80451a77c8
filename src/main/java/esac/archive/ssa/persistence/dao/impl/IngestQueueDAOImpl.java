/*
 * Reads IngestQueue rows, either through criteria that FilterDTO builds for this entity or by
 * direct oid and import-log lookups, all run by the inherited criteria helpers.
 */
package esac.archive.ssa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ssa.persistence.dao.IIngestQueueDAO;
import esac.archive.ssa.persistence.model.ImportLog;
import esac.archive.ssa.persistence.model.IngestQueue;
import esac.archive.ssa.persistence.util.FilterDTO;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class IngestQueueDAOImpl extends AbstractHibernateDAOImpl implements
		IIngestQueueDAO {
	
	private static Log log = LogFactory.getLog(IngestQueueDAOImpl.class);
	
	public final Class<IngestQueue> getPersistentClass() {
		return IngestQueue.class;
	}

	@Override
	public final IngestQueue getEmptyIngestQueue() {
		return new IngestQueue();
	}

	@Override
	public final List<?> getAll(final FilterDTO filter) {
		// The filter receives the entity class and returns the criteria that are run here.
		return executeCriteriaQuery(filter
				.createIngestQueueCriteriaFromFilter(getPersistentClass()));
	}
	
	@Override
	public final List<?> getFirstNumberOfElements(final FilterDTO filter, final int maxResults) {
		// Runs the same filter-built criteria as getAll, with the number of rows capped at
		// maxResults.
		return executeCriteriaQuery(filter
				.createIngestQueueCriteriaFromFilter(getPersistentClass()), maxResults);
	}

	@Override
	@Deprecated
	public final Integer getCountOfAll(final FilterDTO filter) {
		return executeCountCriteriaQuery(filter
				.createIngestQueueCriteriaFromFilter(getPersistentClass()));		
	}

	@Override
	public final IngestQueue findIngestQueueByImportLog(final ImportLog importLog) {

		// Null is rejected before the query because the oid is read from importLog for both the
		// log message and the restriction.
		if (importLog == null) {
			throw new IllegalArgumentException(
					"IngestQueueDAOImpl.findIngestQueueByImportLog() -> Input is null");
		}

		log.debug("Into IngestQueueDAOImpl.findIngestQueueByImportLog("
				+ importLog.getImportLogOid() + ")");

		DetachedCriteria criteria = DetachedCriteria.forClass(IngestQueue.class);
		// The alias joins the importLog association so that the restriction can reach the linked
		// entry's oid.
		criteria.createAlias("importLog", "importLog");
		criteria.add(Restrictions.eq("importLog.importLogOid", importLog
				.getImportLogOid()));

		List<?> foundEntries = executeCriteriaQuery(criteria);
		// No linked row yields null; if several queue rows point at the same log, the first one
		// returned is used.
		if (foundEntries == null || foundEntries.size() == 0) {
			return null;
		}

		return (IngestQueue) foundEntries.get(0);
	}

	@Override
	public IngestQueue queryIngestQueueByOid(final Integer oid) {
		if (log.isDebugEnabled()){
			log.debug("Into IngestQueueDAOImpl.queryIngestQueueByOid()");
		}

		DetachedCriteria criteria = DetachedCriteria
				.forClass(IngestQueue.class);
		// Restricts on the ingestQueueOid property; no match gives null.
		criteria.add(Restrictions.eq("ingestQueueOid", oid));

		List<?> entriesFound = executeCriteriaQuery(criteria);

		if (entriesFound == null || entriesFound.size() == 0 ) {
			return null;
		}

		return (IngestQueue) entriesFound.get(0);
	}
}
