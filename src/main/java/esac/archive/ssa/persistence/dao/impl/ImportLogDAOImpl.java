/*
 * Queries ImportLog rows by file name and new path, fetches the latest import of a file, looks one
 * up by oid, and counts imports in a window that ends now. Lookups build either an example entity
 * or a DetachedCriteria and pass it to the inherited executors. The windowed counts start from
 * criteria that FilterDTO builds for this entity and add an inclusive lower bound on dateImported.
 * Single-row lookups return null when nothing matches.
 */
package esac.archive.ssa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ssa.persistence.dao.IImportLogDAO;
import esac.archive.ssa.persistence.model.FileStatus;
import esac.archive.ssa.persistence.model.ImportLog;
import esac.archive.ssa.persistence.util.FilterDTO;

import java.util.Calendar;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class ImportLogDAOImpl extends AbstractHibernateDAOImpl implements
		IImportLogDAO {

	/**
	 * Negative minute offsets are passed to Calendar.add, so the window start lies before the
	 * current time.
	 */
	private final static int CALENDAR_30_MINUTES = -30;
	private final static int CALENDAR_5_MINUTES = -5;

	private static Log log = LogFactory.getLog(ImportLogDAOImpl.class);

	public final Class<ImportLog> getPersistentClass() {
		return ImportLog.class;
	}

	@Override
	public final List<?> findImportLogsByFileDetails(
			final String fileName, final String pathNew) {

		// Both fields are set on the probe, so matching uses the given file name and new path
		// together.
		ImportLog importLog = new ImportLog();
		importLog.setFileName(fileName);
		importLog.setPathNew(pathNew);

		final List<?> entriesFound = findByExample(importLog);

		// An empty result is turned into null, so callers see null instead of an empty list.
		if (entriesFound == null || entriesFound.size() == 0) {
			return null;
		} else {
			return entriesFound;
		}
	}
	
	@Override
	public final ImportLog findLatestImportLogByFileDetails(final String fileName, final String pathNew) {
		
		log.debug("Into ImportLogDAOImpl.findLatestImportLogByFileDetails()");
		
		DetachedCriteria criteria = DetachedCriteria.forClass(ImportLog.class);
		criteria.add( Restrictions.eq("fileName", fileName) );
		criteria.add( Restrictions.eq("pathNew", pathNew) );
		// Descending order by import date puts the newest entry first, so index 0 is the most
		// recent import; imports on Monday and Tuesday of the same file yield Tuesday's row.
		criteria.addOrder(Order.desc("dateImported"));
		final List<?> entriesFound = executeCriteriaQuery(criteria);
		
		if (entriesFound == null || entriesFound.size() == 0) return null;
		return (ImportLog)entriesFound.get(0);
	}

	@Override
	public final ImportLog getEmptyImportLog() {
		return new ImportLog();
	}

	@Override
	public final Integer queryNumberOfFilesPendingImport(
			final FilterDTO filter) {

		// The count covers rows whose file status probe carries the status text "PENDING_IMPORT",
		// and it is computed by the inherited example-based counter.
		FileStatus pendingImportStatus = new FileStatus();
		pendingImportStatus.setStatus("PENDING_IMPORT");
		ImportLog exampleImportLog = new ImportLog();
		exampleImportLog.setFileStatus(pendingImportStatus);

		return findCountByExample(exampleImportLog);

	}

	@Override
	@Deprecated
	public final Integer queryNumberOfImportedFilesLast30Minutes(
			final FilterDTO filter) {

		DetachedCriteria detachedCriteria = filter
				.createImportLogCriteriaFromFilter(getPersistentClass());
		// Example: a call at 10:00 moves the calendar to 09:30, and rows imported at or after
		// 09:30 are counted because ge makes the bound inclusive.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MINUTE, CALENDAR_30_MINUTES);
		detachedCriteria
				.add(Restrictions.ge("dateImported", calendar.getTime()));
		return executeCountCriteriaQuery(detachedCriteria);

	}

	@Override
	@Deprecated
	public final Integer queryNumberOfImportedFilesLast5Minutes(
			final FilterDTO filter) {

		DetachedCriteria detachedCriteria = filter
				.createImportLogCriteriaFromFilter(getPersistentClass());
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MINUTE, CALENDAR_5_MINUTES);
		detachedCriteria
				.add(Restrictions.ge("dateImported", calendar.getTime()));
		return executeCountCriteriaQuery(detachedCriteria);

	}

	@Override
	@Deprecated
	public final Integer queryNumberOfImportedFilesLastDay(
			final FilterDTO filter) {
		DetachedCriteria detachedCriteria = filter
				.createImportLogCriteriaFromFilter(getPersistentClass());
		Calendar calendar = Calendar.getInstance();
		// Calendar.DATE -1 rolls across month and year boundaries, so a call on 1 March at 08:00
		// starts the window on the last day of February at 08:00.
		calendar.add(Calendar.DATE, -1);
		detachedCriteria
				.add(Restrictions.ge("dateImported", calendar.getTime()));
		return executeCountCriteriaQuery(detachedCriteria);

	}

	@Override
	@Deprecated
	public final Integer queryNumberOfImportedFilesLastHour(
			final FilterDTO filter) {

		DetachedCriteria detachedCriteria = filter
				.createImportLogCriteriaFromFilter(getPersistentClass());
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.HOUR_OF_DAY, -1);
		detachedCriteria
				.add(Restrictions.ge("dateImported", calendar.getTime()));
		return executeCountCriteriaQuery(detachedCriteria);

	}

	@Override
	@Deprecated
	public final Integer queryNumberOfImportedFilesLastWeek(
			final FilterDTO filter) {

		DetachedCriteria detachedCriteria = filter
				.createImportLogCriteriaFromFilter(getPersistentClass());
		Calendar calendar = Calendar.getInstance();
		// WEEK_OF_YEAR -1 goes back seven days, so Wednesday 10:00 gives the previous Wednesday
		// 10:00.
		calendar.add(Calendar.WEEK_OF_YEAR, -1);
		detachedCriteria
				.add(Restrictions.ge("dateImported", calendar.getTime()));
		return executeCountCriteriaQuery(detachedCriteria);

	}

	@Override
	public ImportLog queryImportLogByOid(final Integer oid) {
		if (log.isDebugEnabled()){
			log.debug("Into ImportLogDAOImpl.queryImportLogByOid()");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(ImportLog.class);
		// Filters on the importLogOid property; if several rows came back, only the first would be
		// returned.
		criteria.add(Restrictions.eq("importLogOid", oid));

		List<?> entriesFound = executeCriteriaQuery(criteria);

		if (entriesFound == null || entriesFound.size() == 0) {
			return null;
		}

		return (ImportLog) entriesFound.get(0);
	}
}
