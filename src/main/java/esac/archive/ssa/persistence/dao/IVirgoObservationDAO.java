package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ssa.persistence.model.VirgoObservation;
import esac.archive.ssa.persistence.model.Observation;

/**
 * Data access for VirgoObservation records, the VIRGO data of an Observation. An Observation has at most
 * one, so a second match is an error.
 */
public interface IVirgoObservationDAO extends IHibernateDAO {

	/**
	 * @return A snapshot of the DB empty VirgoObservation
	 */
	public VirgoObservation getEmptyVirgoObservation();

	/**
	 * Query the DB by the {@link VirgoObservation#getObservation observation}, matched on its identifier.
	 * 
	 * @param observation
	 * @return the {@link VirgoObservation} of the observation, or null if not found
	 * @throws IllegalArgumentException if observation is null
	 * @throws IllegalStateException if more than one is found
	 */
	public VirgoObservation queryVirgoObservationByObservation(Observation observation);
}
