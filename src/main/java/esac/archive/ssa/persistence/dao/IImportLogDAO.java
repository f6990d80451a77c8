package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ssa.persistence.model.ImportLog;
import esac.archive.ssa.persistence.util.FilterDTO;

import java.util.List;

/**
 * Data access for ImportLog records. The pending and imported-file counters each take a FilterDTO,
 * and the imported counters cover a fixed window: 5 minutes, 30 minutes, an hour, a day or a week.
 * Several logs can share one fileName and filePath, so the by-file lookup returns a list.
 * findLatestImportLogByFileDetails reduces that list to a single log, or to null.
 */
public interface IImportLogDAO extends IHibernateDAO {

	/**
	 * @return A snapshot of the DB empty ImportLog
	 */
	public ImportLog getEmptyImportLog();

	/**
	 * @return Number of files in DB pending import.
	 */
	public Integer queryNumberOfFilesPendingImport(FilterDTO dto);

	/**
	 * @return Number of files in DB imported during the last 30 minutes.
	 */
	public Integer queryNumberOfImportedFilesLast30Minutes(FilterDTO dto);

	/**
	 * @return Number of files in DB imported during the last 5 minutes.
	 */
	public Integer queryNumberOfImportedFilesLast5Minutes(FilterDTO dto);

	/**
	 * @return Number of files in DB imported during the last day.
	 */
	public Integer queryNumberOfImportedFilesLastDay(FilterDTO dto);

	/**
	 * @return Number of files in DB imported during the last hour.
	 */
	public Integer queryNumberOfImportedFilesLastHour(FilterDTO dto);

	/**
	 * @return Number of files in DB imported during the last week.
	 */
	public Integer queryNumberOfImportedFilesLastWeek(FilterDTO dto);

	/**
	 * Query the DB by {@link ImportLog#getFileName fileName} and {@link ImportLog#getFilePath filePath}
	 * 
	 * @param fileName
	 * @param filePath
	 * @return List of {@link ImportLog} objects which matches the criteria
	 */
	public List<?> findImportLogsByFileDetails(String fileName, String filePath);

	/**
	 * Looks for the latest ImportLog whose FileName and FilePath matches the ones get as input.
	 * 
	 * @param fileName
	 * @param filePath
	 * @return found ImportLog object or <code>null</code> if not found.
	 * @see {@link #findImportLogsByFileDetails(String, String)}
	 */

	public ImportLog findLatestImportLogByFileDetails(String fileName, String filePath);
	
	/**
	 * Query the DB by the {@link ImportLog#getImportLogOid importLogOid} 
	 * 
	 * @param oid
	 * @return the object which matches the criteria
	 */	
	public ImportLog queryImportLogByOid(Integer oid);
}
