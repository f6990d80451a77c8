package esac.archive.ssa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ssa.persistence.dao.ICeliasObservationDAO;
import esac.archive.ssa.persistence.model.CeliasObservation;
import esac.archive.ssa.persistence.model.Observation;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Class to manage access to the persisted {@link CeliasObservation} objects.
 */
public class CeliasObservationDAOImpl extends AbstractHibernateDAOImpl implements ICeliasObservationDAO {

	private static Log log = LogFactory
			.getLog(CeliasObservationDAOImpl.class);

	
	public final Class<CeliasObservation> getPersistentClass() {
		return CeliasObservation.class;
	}

	@Override
	public final CeliasObservation getEmptyCeliasObservation() {
		log.debug("Into CeliasObservationDAOImpl.getEmptyCeliasObservation");
		return new CeliasObservation();
	}

	@Override
	public final CeliasObservation queryCeliasObservationByObservation(
			Observation observation) {

		log.debug("Into CeliasObservationDAOImpl.queryCeliasObservationByObservation");
		// A null observation has no identifier to match, so it is refused before any
		// criteria are built.
		if (observation == null) {
			throw new IllegalArgumentException(
					"CeliasObservationDAOImpl.queryCeliasObservationByObservation does not accept [null] as input.");
		}

		DetachedCriteria crit = DetachedCriteria
				.forClass(CeliasObservation.class);
		// The observation is matched on its identifier, whatever its other values.
		crit.createCriteria("observation").add(
				Restrictions.idEq(observation.getObservationOid()));

		List<?> results = executeCriteriaQuery(crit);
		if ((results == null) || (results.size() == 0)) {
			return null; // NOT FOUND
		}
		// Each Observation owns at most one CeliasObservation. A second row is treated as corrupt
		// data and raises IllegalStateException instead of choosing one.
		if ((results.size() > 1)) {
			throw new IllegalStateException(
					"More than 1 CeliasObservation per Observation [" + observation.getObservationOid() + "]");

		}
		return (CeliasObservation) results.get(0);

	}

}
