package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ssa.persistence.model.CdsObservation;
import esac.archive.ssa.persistence.model.Observation;

/**
 * Data access for CdsObservation records, the CDS data of an Observation. An Observation has at most
 * one, so a second match is an error.
 */
public interface ICdsObservationDAO extends IHibernateDAO {

	/**
	 * @return A snapshot of the DB empty CdsObservation
	 */
	public CdsObservation getEmptyCdsObservation();

	/**
	 * Query the DB by the {@link CdsObservation#getObservation observation}, matched on its identifier.
	 * 
	 * @param observation
	 * @return the {@link CdsObservation} of the observation, or null if not found
	 * @throws IllegalArgumentException if observation is null
	 * @throws IllegalStateException if more than one is found
	 */
	public CdsObservation queryCdsObservationByObservation(Observation observation);
}
