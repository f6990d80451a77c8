package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ssa.persistence.model.CoronalImage;
import esac.archive.ssa.persistence.model.Observation;

import java.util.Date;
import java.util.List;

/**
 * Data access for CoronalImage records. Lookups that find nothing return null, not an empty list,
 * so callers must test for null before iterating. The instrument, resolution and time queries
 * return projected rows of filePath, fileName, fileSize and observationDate, in that column order,
 * rather than CoronalImage entities. The count and list variants apply the same filters, so a
 * count equals the size of the list the matching query returns for the same arguments. For those
 * two, date ranges are inclusive at both ends. The sample variant is capped by numberOfFiles and
 * goes through a named query. The closest-image lookup pairs the 512 and 1024 versions of one
 * image, and either may be null when its counterpart file is not stored.
 */
public interface ICoronalImageDAO extends IHibernateDAO {

	/**
	 * @return A snapshot of the DB empty coronalImage
	 */
	public CoronalImage getEmptyCoronalImage();
	
	/**
	 * Looks for the CoronalImage closest to the given observation, taken at most 18 minutes after its begin date,
	 * and returns it in both the 512 and 1024 resolutions.
	 * 
	 * @param observation The observation for which the coronal image will be searched for 
	 * @return List with the 512 and 1024 CoronalImages, or null if not found
	 */
	public List<CoronalImage> queryClosestCIToObservation(Observation observation);
	
	/**
	 * Counts the CoronalImages associated to the given InstrumentName, OvservingMode, observation date range and resolution.
	 *  See {@link #queryCoronalImagesByInstrumentResolutionAndTime(String, String, Date, Date, Integer)} for further details and
	 *  the similarities with that method.
	 * 
	 * @param instrumentName
	 * @param observingModeName
	 * @param minObservationDate
	 * @param maxObservationDate
	 * @param resolution
	 * @return Number of matching CoronalImages
	 * 
	 * @throws IllegalArgumentException if any of the parameters is null
	 * @see #queryCoronalImagesByInstrumentResolutionAndTime(String, String, Date, Date, Integer)
	 */
	public Integer countCoronalImagesByInstrumentResolutionAndTime(String instrumentName, String observingModeName,
			Date minObservationDate, Date maxObservationDate, Integer resolution);

	/**
	 * Retrieve the CoronalImage object associated to the given file path and file name
	 * 
	 * @param filePath
	 * @param fileName
	 * @return CoronalImage object or null if not found
	 * 
	 * @throws IllegalArgumentException if the parameters filePath or fileName are null
	 */
	public CoronalImage queryCoronalImageByFilePathAndName(String filePath, String fileName);
	/**
	 * Retrieve the filePath, fileName, fileSize and observationDate of all the CoronalImages associated to the given
	 *  InstrumentName, OvservingMode and resolution whose observation date is within the given range (inclusive).
	 * 
	 * @param instrumentName
	 * @param observingModeName
	 * @param minObservationDate
	 * @param maxObservationDate
	 * @param resolution
	 * @return List of rows with the selected columns or null if not found
	 * 
	 * @throws IllegalArgumentException if any of the parameters is null
	 * @see {@link #sampleCoronalImagesByInstrumentResolutionAndTime(Integer, String, String, Date, Date, Integer)} for similarities and differences with this method.
	 */
	public List<?> queryCoronalImagesByInstrumentResolutionAndTime(String instrumentName, String observingModeName,
			Date minObservationDate, Date maxObservationDate, Integer resolution);

	/**
	 * Returns a sample of at most {@code numberOfFiles} images using the named query
	 * sampleCoronalImagesByInstrumentResolutionAndTime.
	 * 
	 * @param numberOfFiles Maximum number of files to return
	 * @param instrumentName name of the instrument (not null).
	 * @param observingModeName name of the observing mode (not null).
	 * @param minObservationDate Minimum time to look for observations.
	 * @param maxObservationDate Maximum time to look for observations.
	 * @param resolution Resolution of the image to retrieve
	 * @return List of results of the query
	 * @throws IllegalArgumentException if any of the parameters is null
	 */
	public List<?> sampleCoronalImagesByInstrumentResolutionAndTime(Integer numberOfFiles, String instrumentName, String observingModeName, Date minObservationDate, Date maxObservationDate,
			Integer resolution);

	/**
	 * Retrieve the latest CoronalImage associated to the given InstrumentName, OvservingMode and resolution
	 * 
	 * @param instrumentName
	 * @param observingModeName
	 * @param resolution
	 * @return List with the filePath, fileName, fileSize and observationDate of the latest image or null if not found
	 * 
	 * @throws IllegalArgumentException if the parameters instrumentName, observingModeName or resolution are null
	 * @see {@link #queryCoronalImagesByInstrumentResolutionAndTime(String, String, Date, Date, Integer)} for similarities and differences with this method.
	 */
	public List<?> queryLatestCoronalImageByInstrumentAndResolution(String instrumentName, String observingModeName, Integer resolution);
	
	/**
	 * Retrieve the CoronalImage with the given OID 
	 * 
	 * @param oid
	 * @return CoronalImage object or null if not found
	 * 
	 * @throws IllegalArgumentException if more than one CoronalImage is found
	 */
	public CoronalImage queryCoronalImageByOid(Integer oid);
}
