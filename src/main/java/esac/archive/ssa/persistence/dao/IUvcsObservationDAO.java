package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ssa.persistence.model.UvcsObservation;
import esac.archive.ssa.persistence.model.Observation;

/**
 * Data access for UvcsObservation records, the UVCS data of an Observation. An Observation has at most
 * one, so a second match is an error.
 */
public interface IUvcsObservationDAO extends IHibernateDAO {

	/**
	 * @return A snapshot of the DB empty UvcsObservation
	 */
	public UvcsObservation getEmptyUvcsObservation();

	/**
	 * Query the DB by the {@link UvcsObservation#getObservation observation}, matched on its identifier.
	 * 
	 * @param observation
	 * @return the {@link UvcsObservation} of the observation, or null if not found
	 * @throws IllegalArgumentException if observation is null
	 * @throws IllegalStateException if more than one is found
	 */
	public UvcsObservation queryUvcsObservationByObservation(Observation observation);
}
