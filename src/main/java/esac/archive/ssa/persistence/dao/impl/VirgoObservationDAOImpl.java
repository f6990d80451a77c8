/*
 * Finds the one VirgoObservation row linked to a given Observation and provides blank
 * VirgoObservation objects for callers to populate. getPersistentClass points the inherited
 * Hibernate helpers at VirgoObservation, and queryVirgoObservationByObservation joins the
 * observation association in a criteria query executed by the inherited executeCriteriaQuery.
 */
package esac.archive.ssa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ssa.persistence.dao.IVirgoObservationDAO;
import esac.archive.ssa.persistence.model.Observation;
import esac.archive.ssa.persistence.model.VirgoObservation;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class VirgoObservationDAOImpl extends AbstractHibernateDAOImpl implements IVirgoObservationDAO {
    
	private static Log log = LogFactory.getLog(VirgoObservationDAOImpl.class);

	/**
	 * Returns the persistent class for this DAO.
	 * 
	 * @return {@link Class} The persistent class
	 */
	public final Class<VirgoObservation> getPersistentClass() {
		return VirgoObservation.class;
	}

	/* (non-Javadoc)
     * @see esac.archive.ssa.persistence.dao.IVirgoObservationDAO#getEmptyVirgoObservation()
     */
	@Override
	public final VirgoObservation getEmptyVirgoObservation() {
		log.debug("Into VirgoObservationDAOImpl.getEmptyVirgoObservation");

		return new VirgoObservation();
	}

	/* (non-Javadoc)
     * @see esac.archive.ssa.persistence.dao.IVirgoObservationDAO#queryVirgoObservationByObservation(esac.archive.ssa.persistence.model.Observation)
     */
	@Override
	public final VirgoObservation queryVirgoObservationByObservation(Observation observation) {
		log.debug("Into VirgoObservationDAOImpl.queryVirgoObservationByObservation");

		if (observation == null)
			throw new IllegalArgumentException(
					"VirgoObservationDAOImpl.queryVirgoObservationByObservation does not accept [null] as input.");

		DetachedCriteria crit = DetachedCriteria.forClass(VirgoObservation.class);
		// Through the sub-criteria, idEq tests the identifier of the joined Observation, not the
		// VirgoObservation's own key.
		crit.createCriteria("observation").add(Restrictions.idEq(observation.getObservationOid()));

        final List<?> results = executeCriteriaQuery(crit);

		// No rows, or a null list, gives null because nothing is linked to this Observation; more
		// than one row means the one-per-Observation rule is broken, so IllegalStateException is
		// thrown instead of choosing a row.
		if ((results != null) && (results.size() != 0)) {
			if (results.size() > 1)
				throw new IllegalStateException("More than 1 VirgoObservation per Observation [" + observation.getObservationOid() + "]");
			return (VirgoObservation) results.get(0);
		}
		return null;
	}
}
