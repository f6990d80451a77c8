package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ssa.persistence.model.CostepObservation;
import esac.archive.ssa.persistence.model.Observation;

/**
 * Data access for CostepObservation records, the COSTEP data of an Observation. An Observation has at most
 * one, so a second match is an error.
 */
public interface ICostepObservationDAO extends IHibernateDAO {

	/**
	 * @return A snapshot of the DB empty CostepObservation
	 */
	public CostepObservation getEmptyCostepObservation();

	/**
	 * Query the DB by the {@link CostepObservation#getObservation observation}, matched on its identifier.
	 * 
	 * @param observation
	 * @return the {@link CostepObservation} of the observation, or null if not found
	 * @throws IllegalArgumentException if observation is null
	 * @throws IllegalStateException if more than one is found
	 */
	public CostepObservation queryCostepObservationByObservation(Observation observation);
}
