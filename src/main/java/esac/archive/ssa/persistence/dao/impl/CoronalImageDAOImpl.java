/*
 * Reads coronal image records through Hibernate in three ways: native SQL for the image nearest an
 * observation, criteria queries for single images and for projected rows filtered by instrument,
 * observing mode, resolution and date, and a named SQL query for sampling. The nearest-image
 * search finds one image OID and loads it by OID. It then derives the partner file name in the
 * other resolution and looks that up by path and name. The list and count methods share one
 * private criteria builder, so they apply identical filters.
 */
package esac.archive.ssa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ssa.persistence.dao.ICoronalImageDAO;
import esac.archive.ssa.persistence.model.CoronalImage;
import esac.archive.ssa.persistence.model.Observation;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.SQLQuery;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.StandardBasicTypes;

/**
 * Class to manage access to the table CORONAL_IMAGE ( soho.coronal_image.)
 */
public class CoronalImageDAOImpl extends AbstractHibernateDAOImpl implements ICoronalImageDAO {
	/** Stores the maximum difference time (HH:MM:ss.SSS) between LASCO and CN in order to be considered as matching observations  */
	private static final String MAX_DIFF_TIME_CN_LASCO = "00:18:00.000";

	private static Log log = LogFactory.getLog(CoronalImageDAOImpl.class);

	/**
	 * Also feeds queryCoronalImageByOid, which builds its criteria from this class.
	 */
	public final Class<CoronalImage> getPersistentClass() {
		return CoronalImage.class;
	}

	@Override
	public final CoronalImage getEmptyCoronalImage() {
		log.debug("Into CoronalImageDAOImpl.getEmptyCoronalImage");
		return new CoronalImage();
	}

	@Override
	public final List<CoronalImage> queryClosestCIToObservation(Observation inputObservation) {
		
		log.debug("Into CoronalImageDAOImpl.queryClosestCIToObservation");
		// The observation's OID is read below to build the SQL, so null is refused first.
		if (inputObservation == null) {
			throw new IllegalArgumentException(
					"CoronalImageDAOImpl.queryClosestCIToObservation does not accept observation = [null] as input");
		}
	
		StringBuilder builder = new StringBuilder();
		// The SQL picks images of the same observing mode as the observation and keeps the
		// earliest one. An image qualifies if it is dated at or after the begin time truncated to
		// the minute and less than MAX_DIFF_TIME_CN_LASCO after the untruncated begin. Example: a
		// begin of 10:05:30 gives a lower bound of 10:05:00, so an image at 10:05:10 qualifies.
		// The upper bound is strict, so 10:23:29 (17:59 later) qualifies but 10:23:30 (exactly
		// 18:00) does not.
		builder.append("select c.coronal_images_oid from soho.coronal_image c, soho.observation o ");
		builder.append(" where observation_date>= date_trunc('minute', o.begin_date) ");
		builder.append(" and o.observation_oid=").append(inputObservation.getObservationOid());
		builder.append(" and c.observing_mode_oid=o.observing_mode_oid ");
		// The constant is written as a quoted literal, so the database reads it as the interval to
		// compare the date difference with.
		builder.append(" and (observation_date-o.begin_date)<'").append(MAX_DIFF_TIME_CN_LASCO).append("'");
		builder.append(" order by observation_date asc limit 1");
		

		log.debug("[queryClosestCIToObservation] " + builder.toString());

		List<?> coronalImagesList = executeSqlQuery(
				builder.toString(), -1, 0, false);
		if ((coronalImagesList == null) || coronalImagesList.isEmpty()) {
			return null; // NOT FOUND
		} else {					
			// Only the OID column is selected, so each row is a single value. It goes through
			// toString and Integer.valueOf so the OID is read whatever numeric type the driver
			// returns.
			CoronalImage ci = queryCoronalImageByOid(Integer.valueOf(coronalImagesList.get(0).toString()));			
			CoronalImage ci512=null;
			CoronalImage ci1024=null;

			// A 512 image is taken as the 512 half, and its partner name is made by replacing
			// every _512 with _1024 in the same file path; for example, img_512.jpg becomes
			// img_1024.jpg. Any other resolution is treated as the 1024 half and converted the
			// other way.
			if (ci.getResolution().equals(512)){
				ci512=ci;
				String file1024=ci.getFileName().replaceAll("_512", "_1024");
				// The partner lookup returns null when no file matches. The returned list is
				// always ordered 512 then 1024, so it can hold a null in either position.
				ci1024 = queryCoronalImageByFilePathAndName(ci.getFilePath(), file1024);

			}else{
				ci1024=ci;
				String file512=ci.getFileName().replaceAll("_1024", "_512");
				ci512= queryCoronalImageByFilePathAndName(ci.getFilePath(), file512);

			}
			// Return the image in both resolutions
			return Arrays.asList(ci512,ci1024);
	
		}

	}
	
	

	@Override
	public CoronalImage queryCoronalImageByOid(Integer oid) {
		
		// Criteria restrict on the OID property. More than one hit is reported as
		// IllegalArgumentException with the count.
		DetachedCriteria criteria = DetachedCriteria.forClass(getPersistentClass());
		criteria.add(Restrictions.eq("coronalImagesOid", oid));
		List<?> coronalImagesList = executeCriteriaQuery(criteria);
		if ((coronalImagesList == null) || coronalImagesList.isEmpty()) {
			return null; // NOT FOUND
		}
		if ((coronalImagesList.size() > 1)) {
			throw new IllegalArgumentException("More than 1 CoronalImage found for: " + "oid[" + oid + "] " + coronalImagesList.size());
		}
		return (CoronalImage) coronalImagesList.get(0);
	}
		
	
	@Override
	public final CoronalImage queryCoronalImageByFilePathAndName(String filePath, String fileName) {
		log.debug("Into CoronalImageDAOImpl.queryCoronalImageByFilePathAndName(" + filePath + "," + fileName + ")");
		if ((filePath == null) || (fileName == null)) {
			throw new IllegalArgumentException("CoronalImageDAOImpl.queryCoronalImageByFilePathAndName (" + filePath + "," + fileName + ")"
					+ "does not accept [null] as input");
		}
		// The probe image carries the path and name as the values to match. A second match is
		// treated as an error rather than picking one.
		CoronalImage coronalImage = getEmptyCoronalImage();
		coronalImage.setFilePath(filePath);
		coronalImage.setFileName(fileName);

		List<?> coronalImagesList = findByExample(coronalImage);
		if ((coronalImagesList == null) || (coronalImagesList.size() == 0)) {
			return null; // NOT FOUND
		} else if ((coronalImagesList.size() > 1)) {
			throw new IllegalArgumentException("More than 1 CoronalImage found for: " + "filePath[" + filePath + "], fileName[" + fileName + "]");
		}

		return (CoronalImage) coronalImagesList.get(0);
	}

	@Override
	public final List<?> queryCoronalImagesByInstrumentResolutionAndTime(String instrumentName, String observingModeName,
			Date minObservationDate, Date maxObservationDate, Integer resolution) {

		// Every filter is required here, even though the shared builder would accept null dates by
		// leaving that side of the range open.
		if ((observingModeName == null) || (minObservationDate == null) || (instrumentName == null) || (maxObservationDate == null)
				|| (resolution == null)) {
			throw new IllegalArgumentException("CoronalImageDAOImpl.queryCoronalImagesByInstrumentResolutionWaveAndTime (" + instrumentName + ","
					+ observingModeName + "," + minObservationDate + "," + maxObservationDate + "," + resolution + ")"
					+ "does not accept [null] as input");
		}
		log.debug("Into CoronalImageDAOImpl.queryCoronalImagesByInstrumentResolutionWaveAndTime(" + instrumentName + "," + observingModeName + ","
				+ minObservationDate + "," + maxObservationDate + "," + resolution + ")");
		// Each row is an Object[] of filePath, fileName, fileSize and observationDate, in that
		// order, because the builder sets a four-property projection. No rows gives null, not an
		// empty list.
		DetachedCriteria criteria = buildCriteriaByInstrumentResolutionAndTime(instrumentName, observingModeName, minObservationDate, maxObservationDate,
				resolution);
		log.debug("About to execute CriteriaQuery [" + criteria + "]");
		List<?> coronalImagesList = executeCriteriaQuery(criteria);
		if ((coronalImagesList == null) || (coronalImagesList.size() == 0)) {
			return null; // NOT FOUND
		}
		return coronalImagesList;
	}

	@Override
	public final List<?> sampleCoronalImagesByInstrumentResolutionAndTime(Integer numberOfCoronalImages, String instrumentName, String observingModeName,
			Date minObservationDate, Date maxObservationDate, Integer resolution) {
		if ((numberOfCoronalImages == null) || (observingModeName == null) || (minObservationDate == null) || (instrumentName == null)
				|| (maxObservationDate == null) || (resolution == null)) {
			throw new IllegalArgumentException("CoronalImageDAOImpl.sampleCoronalImagesByInstrumentResolutionAndTime (" + numberOfCoronalImages + ","
					+ instrumentName + "," + observingModeName + "," + minObservationDate + "," + maxObservationDate + "," + resolution +
					")does not accept [null] as input");
		}
		log.debug("Into CoronalImageDAOImpl.sampleCoronalImagesByInstrumentResolutionAndTime(" + numberOfCoronalImages + "," + instrumentName + ","
				+ observingModeName + "," + minObservationDate + "," + maxObservationDate + "," + resolution + ")");
		// Unlike the criteria-based methods, parameters are bound by name with explicit Hibernate
		// types and the list is returned unchanged. So no rows gives an empty list rather than
		// null.
		SQLQuery sqlQuery = (SQLQuery) getCurrentSession().getNamedQuery("sampleCoronalImagesByInstrumentResolutionAndTime");
		sqlQuery.setParameter("maxNumImages", numberOfCoronalImages, StandardBasicTypes.INTEGER);
		sqlQuery.setParameter("instrument", instrumentName, StandardBasicTypes.STRING);
		sqlQuery.setParameter("observingMode", observingModeName, StandardBasicTypes.STRING);
		sqlQuery.setParameter("startDate", minObservationDate, StandardBasicTypes.TIMESTAMP);
		sqlQuery.setParameter("endDate", maxObservationDate, StandardBasicTypes.TIMESTAMP);
		sqlQuery.setParameter("resolution", resolution, StandardBasicTypes.INTEGER);
		return sqlQuery.list();
	}

	@Override
	public final List<?> queryLatestCoronalImageByInstrumentAndResolution(String instrumentName, String observingModeName, Integer resolution) {
		if ((observingModeName == null) || (instrumentName == null) || (resolution == null)) {
			throw new IllegalArgumentException("CoronalImageDAOImpl.queryLatestCoronalImagesByInstrumentResolutionAndTime (" + instrumentName + ","
					+ observingModeName + "," + resolution + ")" + "does not accept [null] as input");
		}
		log.debug("Into CoronalImageDAOImpl.queryLatestCoronalImagesByInstrumentResolutionAndTime(" + instrumentName + "," + observingModeName + ","
				+ resolution + ")");
		DetachedCriteria criteria = buildCriteriaByInstrumentAndResolution(instrumentName, observingModeName, resolution);
		// Sorted newest first with no date bounds, so the first row is the latest image for this
		// instrument, mode and resolution. 1 is passed as the second argument to the query helper.
		criteria.addOrder(Order.desc("observationDate"));
		log.debug("About to execute CriteriaQuery [" + criteria + "]");
		List<?> coronalImagesList = executeCriteriaQuery(criteria, 1);
		if ((coronalImagesList == null) || (coronalImagesList.size() == 0)) {
			return null; // NOT FOUND
		}
		return coronalImagesList;
	}

	/**
	 * Same as {@link #queryCoronalImagesByInstrumentResolutionAndTime(String, String, Date, Date, Integer)} but returning just the number of images.
	 */
	@Override
	@Deprecated
	public final Integer countCoronalImagesByInstrumentResolutionAndTime(String instrumentName, String observingModeName, Date minObservationDate,
			Date maxObservationDate, Integer resolution) {

		if ((observingModeName == null) || (minObservationDate == null) || (instrumentName == null) || (maxObservationDate == null)
				|| (resolution == null)) {
			throw new IllegalArgumentException("CoronalImageDAOImpl.queryCoronalImagesByInstrumentResolutionWaveAndTime (" + instrumentName + ","
					+ observingModeName + "," + minObservationDate + "," + maxObservationDate + "," + resolution + ")"
					+ "does not accept [null] as input");
		}
		log.debug("Into CoronalImageDAOImpl.queryCoronalImagesByInstrumentResolutionWaveAndTime(" + instrumentName + "," + observingModeName + ","
				+ minObservationDate + "," + maxObservationDate + "," + resolution + ")");
		// Built by the same helper as the list query, so the count covers exactly the rows that
		// method would return.
		DetachedCriteria criteria = buildCriteriaByInstrumentResolutionAndTime(instrumentName, observingModeName, minObservationDate, maxObservationDate,
				resolution);
		log.debug("About to execute CriteriaQuery [" + criteria + "]");
		return executeCountCriteriaQuery(criteria);
	}

	/**
	 * Same as {@link #buildCriteriaByInstrumentResolutionAndTime(String, String, Date, Date, Integer)} without any date restriction.
	 */
	private DetachedCriteria buildCriteriaByInstrumentAndResolution(String instrumentName, String observingModeName, Integer resolution) {
		// Null dates make the builder skip both date restrictions.
		return buildCriteriaByInstrumentResolutionAndTime(instrumentName, observingModeName, null, null, resolution);
	}

	/**
	 * Creates the DetachedCriteria projecting filePath, fileName, fileSize and observationDate of the images
	 * matching the given instrument, observing mode and resolution. Dates are inclusive; a null date applies no
	 * restriction on that side.
	 */
	private DetachedCriteria buildCriteriaByInstrumentResolutionAndTime(String instrumentName, String observingModeName, Date minObservationDate,
			Date maxObservationDate, Integer resolution) {

		DetachedCriteria criteria = DetachedCriteria.forClass(CoronalImage.class);
		// A projection list of four properties makes each result row an array in this order,
		// instead of a CoronalImage entity.
		criteria.setProjection(Projections.projectionList().add(Projections.property("filePath"))
				.add(Projections.property("fileName")).add(Projections.property("fileSize"))
				.add(Projections.property("observationDate")));
		// Both bounds are inclusive (ge and le), so an image dated exactly at the minimum or
		// maximum is returned.
		if (minObservationDate != null) {
			criteria.add(Restrictions.ge("observationDate", minObservationDate));
		}
		if (maxObservationDate != null) {
			criteria.add(Restrictions.le("observationDate", maxObservationDate));
		}
		criteria.add(Restrictions.eq("resolution", resolution));
		// Aliases join the observing mode and, through it, the instrument, so their name
		// properties can be restricted below.
		criteria.createAlias("observingMode", "observingMode");
		criteria.createAlias("observingMode.instrument", "instrument");
		criteria.add(Restrictions.eq("observingMode.name", observingModeName));
		criteria.add(Restrictions.eq("instrument.name", instrumentName));
		return criteria;
	}
}
