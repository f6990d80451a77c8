/*
 * Looks up LascoObservation rows by their parent Observation, by observation begin date plus an
 * observing mode name under the LASCO instrument, by fileorig, by their own oid, or by the oid of
 * a linked lascoObservation. Each query is a DetachedCriteria run by the inherited executor. An
 * empty result gives null, and more rows than a lookup allows raise IllegalStateException. The
 * fileorig lookup returns a list, and every other query returns a single row.
 */
package esac.archive.ssa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ssa.persistence.dao.ILascoObservationDAO;
import esac.archive.ssa.persistence.model.LascoObservation;
import esac.archive.ssa.persistence.model.Observation;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class LascoObservationDAOImpl extends AbstractHibernateDAOImpl implements
		ILascoObservationDAO {
	
	private static Log log = LogFactory.getLog(LascoObservationDAOImpl.class);
	
	public final Class<LascoObservation> getPersistentClass(){
		return LascoObservation.class;
	}

	@Override
	public final LascoObservation getEmptyLascoObservation(){
		log.debug("Into LascoObservationDAOImpl.getEmptyLascoObservation");
		return new LascoObservation();
	}

	@Override
	public final LascoObservation queryLascoObservationByObservation(Observation observation){
		log.debug("Into LascoObservationDAOImpl.queryLascoObservationByObservation");
		// Null is refused because the observation's oid is read to build the restriction.
		if ( observation == null ) throw new IllegalArgumentException("LascoObservationDAOImpl.queryLascoObservationByObservation "
				+"does not accept [null] as input.");
		DetachedCriteria crit = DetachedCriteria.forClass(LascoObservation.class);
		// The sub-criteria on the observation association uses idEq, so the joined observation's
		// identifier is compared with the given observation's oid.
		crit.createCriteria("observation").add(Restrictions.idEq(observation.getObservationOid()));
		List<?> results = executeCriteriaQuery(crit);
		if( results == null || results.size() == 0 ) return null;
		// Uniqueness per observation is enforced here: a second match throws instead of one row
		// being picked silently.
		if( results.size() > 1 ) throw new IllegalStateException("More than 1 LascoObservation per Observation ["
						+observation.getObservationOid()+"]");
		return (LascoObservation) results.get(0);
	}

	@Override
	public final LascoObservation queryLascoObservationByBeginDate(Date beginDate, String observingMode){
		log.debug("Into LascoObservationDAOImpl.queryLascoObservationByBeginDate");
		DetachedCriteria criteria = DetachedCriteria.forClass(LascoObservation.class);
		// The aliases chain LascoObservation to its observation, then to the observing mode, then
		// to the mode's instrument, so all three restrictions apply to the joined rows in one
		// query.
		criteria.createAlias("observation", "observation");
		criteria.add(Restrictions.eq("observation.beginDate", beginDate));
		criteria.createAlias("observation.observingMode", "observingMode");
		criteria.add(Restrictions.eq("observingMode.name", observingMode));
		criteria.createAlias("observingMode.instrument","instrument");
		// The instrument name is fixed, so a mode name that belongs to another instrument returns
		// nothing.
		criteria.add(Restrictions.eq("instrument.name", "LASCO"));
		List<?>results=executeCriteriaQuery(criteria);
		if( results == null || results.size() == 0 ) return null;
		if( results.size() > 1 ) throw new IllegalStateException("More than 1 LascoObservation "
				+ "for Observation.beginDate ["+beginDate+"]");
		return (LascoObservation)results.get(0);
	}

	@Override
	public final List<LascoObservation> queryLascoObservationByFileorig(String fileorigin){
		log.debug("Into LascoObservationDAOImpl.queryLascoObservationByFileorig");
		DetachedCriteria criteria = DetachedCriteria.forClass(LascoObservation.class);
		criteria.add(Restrictions.eq("fileorig", fileorigin));
		List<?>results=executeCriteriaQuery(criteria);
		if( results == null || results.size() == 0 ) return null;
		// Up to two rows per fileorig are accepted and returned together; three or more throw.
		if( results.size() > 2 ) throw new IllegalStateException("More than 2 LascoObservation "
				+ "for Observation.fileorig ["+fileorigin+"]");
		// Unchecked cast; the criteria target LascoObservation, so every element has that type.
		return (List<LascoObservation>)results;
	}

	@Override
	public final LascoObservation queryLascoObservationByOid(Integer oid){
		log.debug("Into LascoObservationDAOImpl.queryLascoObservationByOid");
		DetachedCriteria criteria = DetachedCriteria.forClass(LascoObservation.class);
		// Matches the entity's own oid property; more than one row throws.
		criteria.add(Restrictions.eq("lascoObservationOid", oid));
		List<?>results=executeCriteriaQuery(criteria);
		if( results == null || results.size() == 0 ) return null;
		if( results.size() > 1 ) throw new IllegalStateException("More than 1 LascoObservation "
				+ "for LascoObservation.oid ["+oid+"]");
		return (LascoObservation)results.get(0);
	}

	@Override
	public final LascoObservation queryLascoObservationByRawLascoObsOid(final Integer rawLascoObsOid){
		log.debug("Into LascoObservationDAOImpl.queryLascoObservationByRawLascoObsOid");
		DetachedCriteria criteria = DetachedCriteria.forClass(LascoObservation.class);
		// The lascoObservation association is joined under an alias of the same name so that its
		// lascoObservationOid can be compared with the given value; one match at most is allowed.
		criteria.createAlias("lascoObservation", "lascoObservation");
		criteria.add(Restrictions.eq("lascoObservation.lascoObservationOid", rawLascoObsOid));
		List<?>results=executeCriteriaQuery(criteria);
		if( results == null || results.size() == 0 ) return null;
		if( results.size() > 1 ) throw new IllegalStateException("More than 2 LascoObservation "
				+ "for Observation.queryLascoObservationByRawLascoObsOid ["+rawLascoObsOid+"]");
		return (LascoObservation)results.get(0);
	}

}
