package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ssa.persistence.model.SwapObservation;
import esac.archive.ssa.persistence.model.Observation;

/**
 * Data access for SwapObservation records, the SWAP data of an Observation. An Observation has at most
 * one, so a second match is an error.
 */
public interface ISwapObservationDAO extends IHibernateDAO {

	/**
	 * @return A snapshot of the DB empty SwapObservation
	 */
	public SwapObservation getEmptySwapObservation();

	/**
	 * Query the DB by the {@link SwapObservation#getObservation observation}, matched on its identifier.
	 * 
	 * @param observation
	 * @return the {@link SwapObservation} of the observation, or null if not found
	 * @throws IllegalArgumentException if observation is null
	 * @throws IllegalStateException if more than one is found
	 */
	public SwapObservation querySwapObservationByObservation(Observation observation);
}
