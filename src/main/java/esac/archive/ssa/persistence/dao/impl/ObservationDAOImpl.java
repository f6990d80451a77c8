/*
 * Finds Observation rows by observing mode and time window (optionally also by observation type),
 * by file name and path, by oid, and through native SQL, as the raw observation closest in time to
 * a coronal image. The criteria lookups expect at most one row and throw on more. The
 * closest-match lookup takes only an oid from SQL and then loads the entity through
 * queryObservationByOid. Where arguments are checked, null is rejected with
 * IllegalArgumentException.
 */
package esac.archive.ssa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ssa.persistence.dao.IObservationDAO;
import esac.archive.ssa.persistence.model.CoronalImage;
import esac.archive.ssa.persistence.model.Observation;
import esac.archive.ssa.persistence.model.ObservingMode;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class ObservationDAOImpl extends AbstractHibernateDAOImpl implements
		IObservationDAO {
	
	/**
	 * An interval literal compared in SQL against the image date minus the observation begin date:
	 * eighteen minutes, in hours, minutes, seconds and milliseconds.
	 */
	private final static String MAX_DIFF_TIME_CN_LASCO = "00:18:00.000";
	
	private static Log log = LogFactory.getLog(ObservationDAOImpl.class);
	
	public final Class<Observation> getPersistentClass(){
		return Observation.class;
	}

	@Override
	public final Observation getEmptyObservation(){
		log.debug("Into ObservationDAOImpl.getEmptyObservation");
		return new Observation();
	}

	@Override
	public final Observation queryObservationByObservingModeAndTimeRange(ObservingMode observingMode, Date startDate, Date endDate){
		log.debug("Into ObservationDAOImpl.queryObservationByObservingModeAndTimeRange("+observingMode+","+startDate+","+endDate+")");
		
		// All three arguments feed the restrictions, so nulls are refused before any query is
		// built.
		if ( observingMode == null || startDate == null || endDate == null )
			throw new IllegalArgumentException("ObservationDAOImpl.queryObservationByObservingModeAndTimeRange ("+observingMode+","+startDate+","+endDate+")"
					+"does not accept [null] as input");

		DetachedCriteria criteria = DetachedCriteria.forClass(Observation.class);

		// A row matches when its begin date or its end date lies in [startDate, endDate], with
		// both ends inclusive as in SQL BETWEEN. For a 10:00–11:00 window, 09:50–10:10 matches by
		// its end and 10:50–11:20 by its begin, while 09:00–12:00 matches neither.
		criteria.add(Restrictions.or(Restrictions.between("beginDate", startDate, endDate), Restrictions.between("endDate", startDate, endDate)));
		
		criteria.add(Restrictions.eq("observingMode",observingMode));
		
		List<?> observationList = executeCriteriaQuery(criteria);
		
		if ( observationList == null || observationList.size() == 0) return null;

		// A second overlapping observation in the same mode is an error, not a choice.
		if( observationList.size() > 1 ) throw new IllegalStateException("More than 1 result found for queryObservationByObservingModeAndTimeRange("+observingMode+","+startDate+","+endDate+")");
		
		return (Observation) observationList.get(0);
	}

	@Override
	public final Observation queryObservationByObservingModeAndTypeandTimeRange(ObservingMode observingMode, String observationType, Date startDate, Date endDate){
		log.debug("Into ObservationDAOImpl.queryObservationByObservingModeAndTypeandTimeRange("+observingMode+","+observationType+","+startDate+","+endDate+")");
		
		if ( observingMode == null || observationType == null || startDate == null || endDate == null )
			throw new IllegalArgumentException("ObservationDAOImpl.queryObservationByObservingModeAndTypeandTimeRange ("+observingMode+","+observationType+","+startDate+","+endDate+")"
					+"does not accept [null] as input");

		DetachedCriteria criteria = DetachedCriteria.forClass(Observation.class);

		criteria.add(Restrictions.or(Restrictions.between("beginDate", startDate, endDate), Restrictions.between("endDate", startDate, endDate)));
		criteria.add(Restrictions.eq("observingMode",observingMode));
		// Uses the same window logic as the previous method, narrowed further by an exact
		// observationType match.
		criteria.add(Restrictions.eq("observationType",observationType));
		
		List<?> observationList = executeCriteriaQuery(criteria);
		
		if ( observationList == null || observationList.size() == 0) return null;

		if( observationList.size() > 1 ) throw new IllegalStateException("More than 1 result found for queryObservationByObservingModeAndTypeandTimeRange("+observingMode+","+observationType+","+startDate+","+endDate+")");
		
		return (Observation) observationList.get(0);
	}

	@Override
	public final Observation queryObservationByFileNameAndPath(String filename, String filePath){
		log.debug("Into ObservationDAOImpl.queryObservationByFileNameAndPath("+filename+","+filePath+")");
		
		if ( filename == null || filePath == null)
			throw new IllegalArgumentException("ObservationDAOImpl.queryObservationByFileNameAndPath ("+filename+","+filePath+")"
					+"does not accept [null] as input");

		DetachedCriteria criteria = DetachedCriteria.forClass(Observation.class);

		// The file name matches case-insensitively but the path must match exactly, so "Img.FTS"
		// finds "img.fts" only under the identical path.
		criteria.add(Restrictions.eq("fileName", filename).ignoreCase());
		criteria.add(Restrictions.eq("filePath", filePath));
		
		List<?> observationList = executeCriteriaQuery(criteria);
		
		if ( observationList == null || observationList.size() == 0) return null;

		if( observationList.size() > 1 ) throw new IllegalStateException("More than 1 result found for queryObservationByFileNameAndPath("+filename+","+filePath+")");
		
		return (Observation) observationList.get(0);
	}

	@Override
	public final Observation queryClosestObservationToCI(CoronalImage inputCoronalImage){
		log.debug("Into ObservationDAOImpl.queryClosestObservationToCI");
		if ( inputCoronalImage == null )  throw new IllegalArgumentException("ObservationDAOImpl.queryClosestObservationToCI does not accept CI = [null] as input");
		StringBuilder builder = new StringBuilder();
		// Raw-data observations of the image's observing mode qualify when their begin, truncated
		// to the minute, is not after the image date and their begin is less than the limit before
		// it; limit 1 on descending begin picks the latest. Example: for an image at 12:10:30,
		// begins at 12:10:45 (truncated to 12:10:00) and 11:55:00 both pass and 12:10:45 wins,
		// while 11:50:00 is 20:30 earlier and is excluded.
		builder.append("select o.observation_oid from soho.coronal_image c, soho.observation o ");
		builder.append(" where observation_date>= date_trunc('minute', o.begin_date) ");
		builder.append(" and coronal_images_oid=").append(inputCoronalImage.getCoronalImagesOid());
		builder.append(" and o.processing_level='L0_RawData'");
		builder.append(" and c.observing_mode_oid=o.observing_mode_oid ");
		builder.append(" and (observation_date-o.begin_date)<'").append(MAX_DIFF_TIME_CN_LASCO).append("'");
		builder.append(" order by begin_date desc limit 1");
		log.debug("[queryClosestCIToObservation] "+builder.toString());
		List<?> obsList = executeSqlQuery(builder.toString(), -1, 0, false);
		// The first column of the row is converted through its string form to an Integer, and the
		// full entity is then loaded by that oid; no row gives null.
		return (obsList == null || obsList.isEmpty()) ? null : queryObservationByOid( Integer.valueOf(obsList.get(0).toString()) );
	}

	@SuppressWarnings("unchecked")
	@Override
	public Observation queryObservationByOid(Integer oid) {
		DetachedCriteria criteria = DetachedCriteria.forClass( getPersistentClass() );
		criteria.add(Restrictions.eq("observationOid", oid));
		List<Observation> obsList = (List<Observation>) executeCriteriaQuery(criteria);
		if ( obsList == null || obsList.isEmpty() ) return null;
		// Oid lookups expect one row; more than one throws IllegalArgumentException with the count
		// appended.
		if ( obsList.size() > 1 ) throw new IllegalArgumentException("More than 1 Observatoin found for: oid["+oid+"] " + obsList.size());
		return obsList.get(0);
	}

}
