package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ssa.persistence.model.LascoObservation;
import esac.archive.ssa.persistence.model.Observation;

import java.util.Date;
import java.util.List;

/**
 * Data access for LascoObservation records. Each lookup returns a single match: by Observation, by
 * begin date and observing mode, by RawLascoObservation OID, or by its own OID. Only the
 * fileorig lookup returns a list, because several records can share one fileorig.
 */
public interface ILascoObservationDAO extends IHibernateDAO {

	/**
	 * @return A snapshot of the DB empty LascoObservation
	 */
	public LascoObservation getEmptyLascoObservation();
	
	/**
	 * Query the DB by the {@link LascoObservation#getObservation observation}.
	 * 
	 * @param observation
	 * @return the {@link LascoObservation} related to the given observation
	 */
	public LascoObservation queryLascoObservationByObservation(Observation observation);
	
	/**
	 * Query the DB by begin date and observing mode name.
	 * 
	 * @param beginDate
	 * @param observingMode
	 * @return the matching {@link LascoObservation}
	 */
	public LascoObservation queryLascoObservationByBeginDate(Date beginDate,String observingMode);
	
	/**
	 * Retrieve the {@link LascoObservation}s with the given fileorig.
	 * @param fileorig 
	 * @return List of {@link LascoObservation}.
	 */
	public List<LascoObservation> queryLascoObservationByFileorig(String fileorig);
	
	/**
	 * Fetch the {@link LascoObservation} linked to the {@link RawLascoObservation} object.
	 * @param lascoObsOid
	 * @return {@link LascoObservation} linked to the given RawLascoObservation OID.
	 */
	public LascoObservation queryLascoObservationByRawLascoObsOid(Integer lascoObsOid);
	
	/**
	 * Fetch the {@link LascoObservation} corresponding to the provided OID.
	 * @param lascoObsOid
	 * @return {@link LascoObservation} with the given OID.
	 */
	public LascoObservation queryLascoObservationByOid(Integer lascoObsOid);
	
	
}
