/*
 * Finds the CdsObservation attached to a given Observation with a Hibernate criteria query that
 * joins to the observation and matches its identifier. A null input is rejected, no match gives
 * null, and more than one match throws, so callers get at most one record per observation.
 */
package esac.archive.ssa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ssa.persistence.dao.ICdsObservationDAO;
import esac.archive.ssa.persistence.model.CdsObservation;
import esac.archive.ssa.persistence.model.Observation;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Class to manage access to the persisted {@link CdsObservation} objects.
 */
public class CdsObservationDAOImpl extends AbstractHibernateDAOImpl implements ICdsObservationDAO {

	private static Log log = LogFactory.getLog(CdsObservationDAOImpl.class);

	
	public final Class<CdsObservation> getPersistentClass() {
		return CdsObservation.class;
	}

	@Override
	public final CdsObservation getEmptyCdsObservation() {
		log.debug("Into CdsObservationDAOImpl.getEmptyCdsObservation");
		return new CdsObservation();
	}

	@Override
	public final CdsObservation queryCdsObservationByObservation(
			Observation observation) {

		log.debug("Into CdsObservationDAOImpl.queryCdsObservationByObservation");
		// Rejected up front because the observation's identifier is read from it.
		if (observation == null) {
			throw new IllegalArgumentException(
					"CdsObservationDAOImpl.queryCdsObservationByObservation does not accept [null] as input.");
		}

		// Criteria over CdsObservation with a sub-criteria on its observation association, so the
		// identifier restriction applies to the joined observation rather than to CdsObservation
		// itself.
		DetachedCriteria crit = DetachedCriteria
				.forClass(CdsObservation.class);
		// The observation is matched on its identifier alone.
		crit.createCriteria("observation").add(
				Restrictions.idEq(observation.getObservationOid()));

		List<?> results = executeCriteriaQuery(crit);
		if ((results == null) || (results.size() == 0)) {
			return null; // NOT FOUND
		}
		// Unlike the Campaign lookups, a duplicate is an error here: two records for one
		// observation throw IllegalStateException naming the observation OID.
		if ((results.size() > 1)) {
			throw new IllegalStateException(
					"More than 1 CdsObservation per Observation [" + observation.getObservationOid() + "]");

		}
		return (CdsObservation) results.get(0);

	}

}
