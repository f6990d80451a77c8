/*
 * Tests the import log and ingest queue DAOs, passing them a FilterDTO that adds no conditions.
 * The tables may already hold rows from other tests, so every counter is read before and after the
 * test adds its own logs, and lookups use unique file names. The log helper inserts an import log
 * with a given status and an import time set a chosen number of minutes in the past, which is how
 * the time-window counters are tested.
 */
package esac.archive.ssa.persistence.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import esac.archive.ssa.persistence.model.FileStatus;
import esac.archive.ssa.persistence.model.ImportLog;
import esac.archive.ssa.persistence.model.IngestQueue;
import esac.archive.ssa.persistence.util.FilterDTO;

import java.util.Date;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;

/**
 * Import logs and the ingest queue. Counters are read before and after each test stores its logs.
 */
public class ImportLogDAOsTest extends DaoTestSupport {

	private final IImportLogDAO importLogs = dao(IImportLogDAO.class);
	private final IIngestQueueDAO queue = dao(IIngestQueueDAO.class);
	/**
	 * Holds no state, so a single instance serves every call.
	 */
	private final FilterDTO filter = new FilterDTO();

	private ImportLog log(String fileName, String status, long minutesAgo) {
		ImportLog log = importLogs.getEmptyImportLog();
		log.setFileName(fileName);
		log.setPathNew("/in");
		FileStatus fileStatus = new FileStatus();
		fileStatus.setStatus(status);
		log.setFileStatus(fileStatus);
		// minutesAgo is turned into milliseconds: 5 minutes means 300000 ms before now.
		log.setDateImported(new Date(System.currentTimeMillis() - minutesAgo * 60000));
		importLogs.insert(log);
		return log;
	}

	@Test
	public void pendingImportCountsThePendingLogsAlone() {
		int before = importLogs.queryNumberOfFilesPendingImport(filter);
		log(unique("f"), "PENDING_IMPORT", 0);
		log(unique("f"), "IMPORTED", 0);
		// The IMPORTED log and the log with a null status must both be left out of the count, so
		// it rises by exactly one.
		log(unique("f"), null, 0);
		assertEquals(before + 1, (int) importLogs.queryNumberOfFilesPendingImport(filter));
	}

	@Test
	public void eachImportedCounterCountsTheLogsOfItsWindow() {
		// Pairs each counter with its window length in minutes. The casts give each method
		// reference its Function type so it can be stored in an Object array.
		Object[][] windows = { { 5, (Function<FilterDTO, Integer>) importLogs::queryNumberOfImportedFilesLast5Minutes },
				{ 30, (Function<FilterDTO, Integer>) importLogs::queryNumberOfImportedFilesLast30Minutes },
				{ 60, (Function<FilterDTO, Integer>) importLogs::queryNumberOfImportedFilesLastHour },
				{ 24 * 60, (Function<FilterDTO, Integer>) importLogs::queryNumberOfImportedFilesLastDay },
				{ 7 * 24 * 60, (Function<FilterDTO, Integer>) importLogs::queryNumberOfImportedFilesLastWeek } };
		for (Object[] window : windows) {
			int minutes = (Integer) window[0];
			@SuppressWarnings("unchecked")
			Function<FilterDTO, Integer> counter = (Function<FilterDTO, Integer>) window[1];
			// before is read again for each window, so logs added for smaller windows, which also
			// fall inside the larger ones, are already counted.
			int before = counter.apply(filter);
			// One log a minute inside the window and one a minute outside it. For the 60-minute
			// window they are 59 and 61 minutes old, so only the first is counted. The minute of
			// margin covers the time that passes between insert and query.
			log(unique("f"), "IMPORTED", minutes - 1);
			log(unique("f"), "IMPORTED", minutes + 1);
			assertEquals("window of " + minutes + " minutes", before + 1, (int) counter.apply(filter));
		}
	}

	@Test
	public void importLogsOfAFileTheLatestOfThemAndByOid() {
		String name = unique("f");
		// Three logs share a name and path but differ in age. The latest is the one imported 1
		// minute ago, not the last one inserted, which is 120 minutes old.
		ImportLog older = log(name, "IMPORTED", 60);
		ImportLog latest = log(name, "IMPORTED", 1);
		log(name, "IMPORTED", 120);
		log(unique("f"), "IMPORTED", 0);

		assertEquals(3, importLogs.findImportLogsByFileDetails(name, "/in").size());
		// When nothing matches, the lookup gives null rather than an empty list.
		assertNull(importLogs.findImportLogsByFileDetails(name, "/out"));
		assertEquals(latest.getImportLogOid(), importLogs.findLatestImportLogByFileDetails(name, "/in").getImportLogOid());
		assertNull(importLogs.findLatestImportLogByFileDetails(name, "/out"));
		assertEquals(older.getDateImported(), importLogs.queryImportLogByOid(older.getImportLogOid()).getDateImported());
		assertNull(importLogs.queryImportLogByOid(-1));
	}

	/**
	 * Puts an import log on the ingest queue and returns the stored entry.
	 */
	private IngestQueue enqueue(ImportLog log) {
		IngestQueue entry = queue.getEmptyIngestQueue();
		entry.setImportLog(log);
		queue.insert(entry);
		return entry;
	}

	@Test
	public void ingestQueueEntriesTheirCountTheFirstOnesAndLookups() {
		ImportLog queued = log(unique("f"), "PENDING_IMPORT", 0);
		IngestQueue entry = enqueue(queued);
		enqueue(log(unique("f"), "PENDING_IMPORT", 0));

		List<?> all = queue.getAll(filter);
		// Other tests may have queued entries too, so only a lower bound is checked. The count
		// must still equal the size of the list.
		assertTrue(all.size() >= 2);
		assertEquals(all.size(), (int) queue.getCountOfAll(filter));
		assertEquals(1, queue.getFirstNumberOfElements(filter, 1).size());
		// Asking for more entries than exist returns all of them, with no error.
		assertEquals(all.size(), queue.getFirstNumberOfElements(filter, all.size() + 1).size());

		assertEquals(entry.getIngestQueueOid(), queue.findIngestQueueByImportLog(queued).getIngestQueueOid());
		// A log that was never queued finds no entry, while a null log is rejected with
		// IllegalArgumentException.
		assertNull(queue.findIngestQueueByImportLog(log(unique("f"), "PENDING_IMPORT", 0)));
		assertThrows(IllegalArgumentException.class, () -> queue.findIngestQueueByImportLog(null));
		assertEquals(entry.getIngestQueueOid(), queue.queryIngestQueueByOid(entry.getIngestQueueOid()).getIngestQueueOid());
		assertNull(queue.queryIngestQueueByOid(-1));
	}
}
