package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ssa.persistence.model.CoronalImage;
import esac.archive.ssa.persistence.model.Observation;
import esac.archive.ssa.persistence.model.ObservingMode;

import java.util.Date;

/**
 * Data access for Observation records. The time-range lookups filter on the observing mode and the
 * closed range [beginDate, endDate], and the second one also filters on the observation type.
 * Every lookup here returns a single Observation rather than a list, including the one by file
 * name and path and the one closest to a coronal image.
 */
public interface IObservationDAO extends IHibernateDAO {

	/**
	 * @return A snapshot of the DB empty Observation
	 */
	public Observation getEmptyObservation();
	
	/**
	 * Query the DB by the {@link Observation#getObservingMode observingMode} and also by timeRange [beginDate,endDate].
	 * 
	 * @param observingMode
	 * @param beginDate
	 * @param endDate
	 * @return the matching {@link Observation}
	 */
	public Observation queryObservationByObservingModeAndTimeRange(
			ObservingMode observingMode,
			Date beginDate, Date endDate);
	
	/**
	 * Query the DB by the {@link Observation#getObservingMode observingMode}, the observation type and also by
	 * timeRange [beginDate,endDate].
	 * 
	 * @param observingMode
	 * @param observationType 
	 * @param beginDate
	 * @param endDate
	 * @return the matching {@link Observation}
	 */
	
	public Observation queryObservationByObservingModeAndTypeandTimeRange(
			ObservingMode observingMode,String observationType,
			Date beginDate, Date endDate);
	
	/**
	 * 
	 * @param file_name
	 * @param file_path
	 * @return result based on file name and path
	 */
	public Observation queryObservationByFileNameAndPath(String file_name, String file_path);
	
	/**
	 * 
	 * @param coronalImage
	 * @return closest observation to the provided coronal image
	 */
	public Observation queryClosestObservationToCI(CoronalImage coronalImage);
	
	/**
	 * Returns the {@link Observation} corresponding to the provided OID.
	 * @param oid
	 * @return {@link Observation} with the given OID.
	 */
	public Observation queryObservationByOid(Integer oid);
	
	
}
