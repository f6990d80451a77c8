/*
 * Looks up the single UvcsObservation row attached to a given Observation and supplies blank
 * UvcsObservation instances. getPersistentClass binds the inherited Hibernate helpers to
 * UvcsObservation, while queryUvcsObservationByObservation builds a criteria join on the
 * observation association and runs it through the inherited executeCriteriaQuery.
 */
package esac.archive.ssa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ssa.persistence.dao.IUvcsObservationDAO;
import esac.archive.ssa.persistence.model.Observation;
import esac.archive.ssa.persistence.model.UvcsObservation;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class UvcsObservationDAOImpl extends AbstractHibernateDAOImpl implements IUvcsObservationDAO {
	private static Log log = LogFactory.getLog(UvcsObservationDAOImpl.class);

	/**
	 * Returns the persistent class for this DAO.
	 * 
	 * @return {@link Class} The persistent class
	 */
	public final Class<UvcsObservation> getPersistentClass() {
		return UvcsObservation.class;
	}

	/* (non-Javadoc)
     * @see esac.archive.ssa.persistence.dao.IUvcsObservationDAO#getEmptyUvcsObservation()
     */
	@Override
	public final UvcsObservation getEmptyUvcsObservation() {
		log.debug("Into UvcsObservationDAOImpl.getEmptyUvcsObservation");

		return new UvcsObservation();
	}

	/* (non-Javadoc)
     * @see esac.archive.ssa.persistence.dao.IUvcsObservationDAO#queryUvcsObservationByObservation(esac.archive.ssa.persistence.model.Observation)
     */
	@Override
	public final UvcsObservation queryUvcsObservationByObservation(Observation observation) {
		log.debug("Into UvcsObservationDAOImpl.queryUvcsObservationByObservation");

		if (observation == null)
			throw new IllegalArgumentException(
					"UvcsObservationDAOImpl.queryUvcsObservationByObservation does not accept [null] as input.");

		DetachedCriteria crit = DetachedCriteria.forClass(UvcsObservation.class);
		// Joining the observation association lets idEq compare against the linked Observation's
		// identifier instead of the UvcsObservation key.
		crit.createCriteria("observation").add(Restrictions.idEq(observation.getObservationOid()));

        final List<?> results = executeCriteriaQuery(crit);

		// A null or empty result yields null, meaning this Observation has no UvcsObservation; two
		// or more matches violate the one-per-Observation rule and raise IllegalStateException
		// instead of returning an arbitrary row.
		if ((results != null) && (results.size() != 0)) {
			if (results.size() > 1)
				throw new IllegalStateException("More than 1 UvcsObservation per Observation [" + observation.getObservationOid() + "]");
			return (UvcsObservation) results.get(0);
		}
		return null;
	}
}
