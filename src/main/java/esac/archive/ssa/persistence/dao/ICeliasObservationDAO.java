package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ssa.persistence.model.CeliasObservation;
import esac.archive.ssa.persistence.model.Observation;

/**
 * Data access for CeliasObservation records, the CELIAS data of an Observation. An Observation has at most
 * one, so a second match is an error.
 */
public interface ICeliasObservationDAO extends IHibernateDAO {

	/**
	 * @return A snapshot of the DB empty CeliasObservation
	 */
	public CeliasObservation getEmptyCeliasObservation();

	/**
	 * Query the DB by the {@link CeliasObservation#getObservation observation}, matched on its identifier.
	 * 
	 * @param observation
	 * @return the {@link CeliasObservation} of the observation, or null if not found
	 * @throws IllegalArgumentException if observation is null
	 * @throws IllegalStateException if more than one is found
	 */
	public CeliasObservation queryCeliasObservationByObservation(Observation observation);
}
