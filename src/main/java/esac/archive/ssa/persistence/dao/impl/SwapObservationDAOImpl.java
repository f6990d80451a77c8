/*
 * Looks up the single SwapObservation row attached to a given Observation and hands out blank
 * SwapObservation instances for callers to fill in. getPersistentClass binds the inherited
 * Hibernate helpers to SwapObservation, and querySwapObservationByObservation builds a criteria
 * join on the observation association, then runs it through the inherited executeCriteriaQuery.
 */
package esac.archive.ssa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ssa.persistence.dao.ISwapObservationDAO;
import esac.archive.ssa.persistence.model.Observation;
import esac.archive.ssa.persistence.model.SwapObservation;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class SwapObservationDAOImpl extends AbstractHibernateDAOImpl implements ISwapObservationDAO {
	private static Log log = LogFactory.getLog(SwapObservationDAOImpl.class);

	/**
	 * Returns the persistent class for this DAO.
	 * 
	 * @return {@link Class} The persistent class
	 */
	public final Class<SwapObservation> getPersistentClass() {
		return SwapObservation.class;
	}

	/* (non-Javadoc)
     * @see esac.archive.ssa.persistence.dao.ISwapObservationDAO#getEmptySwapObservation()
     */
    @Override
	public final SwapObservation getEmptySwapObservation() {
		log.debug("Into SwapObservationDAOImpl.getEmptySwapObservation");

		return new SwapObservation();
	}

	/* (non-Javadoc)
     * @see esac.archive.ssa.persistence.dao.ISwapObservationDAO#querySwapObservationByObservation(esac.archive.ssa.persistence.model.Observation)
     */
    @Override
	public final SwapObservation querySwapObservationByObservation(Observation observation) {
		log.debug("Into SwapObservationDAOImpl.querySwapObservationByObservation");

		if (observation == null)
			throw new IllegalArgumentException(
					"SwapObservationDAOImpl.querySwapObservationByObservation does not accept [null] as input.");

		DetachedCriteria crit = DetachedCriteria.forClass(SwapObservation.class);
		// The sub-criteria joins the observation association, so idEq matches the joined
		// Observation's identifier rather than the SwapObservation's own key.
		crit.createCriteria("observation").add(Restrictions.idEq(observation.getObservationOid()));

        final List<?> results = executeCriteriaQuery(crit);

		// A null or empty result means no SwapObservation exists for this Observation, and null is
		// returned; more than one match breaks the one-per-Observation rule and throws rather than
		// picking one.
		if ((results != null) && (results.size() != 0)) {
			if (results.size() > 1)
				throw new IllegalStateException("More than 1 SwapObservation per Observation [" + observation.getObservationOid() + "]");
			return (SwapObservation) results.get(0);
		}
		return null;
	}
}
