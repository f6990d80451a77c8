package esac.archive.ssa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ssa.persistence.dao.ICostepObservationDAO;
import esac.archive.ssa.persistence.model.CostepObservation;
import esac.archive.ssa.persistence.model.Observation;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Class to manage access to the persisted {@link CostepObservation} objects.
 */
public class CostepObservationDAOImpl extends AbstractHibernateDAOImpl implements ICostepObservationDAO {

	private static Log log = LogFactory
			.getLog(CostepObservationDAOImpl.class);

	public final Class<CostepObservation> getPersistentClass() {
		return CostepObservation.class;
	}

	@Override
	public final CostepObservation getEmptyCostepObservation() {
		log.debug("Into CostepObservationDAOImpl.getEmptyCostepObservation");
		return new CostepObservation();
	}

	@Override
	public final CostepObservation queryCostepObservationByObservation(
			Observation observation) {

		log.debug("Into CostepObservationDAOImpl.queryCostepObservationByObservation");
		// Refused before querying, since a null observation has no identifier to match.
		if (observation == null) {
			throw new IllegalArgumentException(
					"CostepObservationDAOImpl.queryCostepObservationByObservation does not accept [null] as input.");
		}

		DetachedCriteria crit = DetachedCriteria
				.forClass(CostepObservation.class);
		// The observation is matched on its identifier, so two observations with equal values
		// each find their own record.
		crit.createCriteria("observation").add(
				Restrictions.idEq(observation.getObservationOid()));

		List<?> results = executeCriteriaQuery(crit);
		if ((results == null) || (results.size() == 0)) {
			return null; // NOT FOUND
		}
		// An Observation carries at most one CostepObservation. Finding more breaks that rule and
		// raises IllegalStateException instead of returning an arbitrary row.
		if ((results.size() > 1)) {
			throw new IllegalStateException(
					"More than 1 CostepObservation per Observation [" + observation.getObservationOid() + "]");

		}
		return (CostepObservation) results.get(0);

	}

}
