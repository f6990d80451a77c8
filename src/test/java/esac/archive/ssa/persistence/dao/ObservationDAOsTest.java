/*
 * Tests the observation, coronal image, LASCO and per-instrument observation DAOs against the
 * shared database. Helpers create an instrument together with an observing mode of unique name,
 * observations lasting 600 seconds, and coronal images whose file size is 1000 plus their offset
 * in seconds. All of these sit under a file path of the test's own. Times are offsets in seconds
 * from T0, so limits such as the 1080-second (18-minute) window of the closest-observation query
 * can be written as plain numbers. Row results are read through the column helper, and instrument
 * records whose type is named only at run time are reached by reflection.
 */
package esac.archive.ssa.persistence.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import esac.archive.ssa.persistence.model.CoronalImage;
import esac.archive.ssa.persistence.model.Instrument;
import esac.archive.ssa.persistence.model.LascoObservation;
import esac.archive.ssa.persistence.model.Observation;
import esac.archive.ssa.persistence.model.ObservingMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/**
 * Observations, their LASCO and instrument records, and coronal images. Each test works in
 * observing modes of its own; times are seconds after 10:00:00.
 */
public class ObservationDAOsTest extends DaoTestSupport {

	/**
	 * The reference time in epoch milliseconds. Every other time is built from it by at().
	 */
	private static final long T0 = Timestamp.valueOf("2005-03-01 10:00:00").getTime();

	private final IObservationDAO observations = dao(IObservationDAO.class);
	private final ICoronalImageDAO images = dao(ICoronalImageDAO.class);
	private final ILascoObservationDAO lasco = dao(ILascoObservationDAO.class);
	/**
	 * JUnit creates a new instance for each test method, so each test's files sit under a path of
	 * their own.
	 */
	private final String path = unique("/data");

	/**
	 * Turns an offset in seconds into a Date: at(600) is 600000 ms after T0.
	 */
	private static Date at(long seconds) {
		return new Date(T0 + seconds * 1000);
	}

	/**
	 * Inserts a new instrument and a mode with a unique name under it, both through the
	 * observation DAO's generic insert. Instrument names are reused across tests, so only the mode
	 * keeps each test's data apart.
	 */
	private ObservingMode mode(String instrumentName) {
		Instrument instrument = new Instrument();
		instrument.setName(instrumentName);
		observations.insert(instrument);
		ObservingMode mode = new ObservingMode();
		mode.setName(unique("mode"));
		mode.setInstrument(instrument);
		observations.insert(mode);
		return mode;
	}

	private Observation observation(ObservingMode mode, long begin, String level, String fileName) {
		Observation observation = observations.getEmptyObservation();
		observation.setObservingMode(mode);
		observation.setBeginDate(at(begin));
		// Every observation lasts ten minutes: a begin of 600 gives an end of 1200.
		observation.setEndDate(at(begin + 600));
		observation.setProcessingLevel(level);
		observation.setObservationType("normal");
		observation.setFileName(fileName);
		observation.setFilePath(path);
		observations.insert(observation);
		return observation;
	}

	/**
	 * The same helper, but it gives the observation a unique file name.
	 */
	private Observation observation(ObservingMode mode, long begin, String level) {
		return observation(mode, begin, level, unique("obs"));
	}

	private CoronalImage image(ObservingMode mode, long seconds, String fileName, int resolution) {
		CoronalImage image = images.getEmptyCoronalImage();
		image.setObservingMode(mode);
		image.setObservationDate(at(seconds));
		image.setFilePath(path);
		image.setFileName(fileName);
		// The file size encodes the offset, so an image at 60 seconds has size 1060. The row
		// checks below rely on this.
		image.setFileSize(1000L + seconds);
		image.setResolution(resolution);
		images.insert(image);
		return image;
	}

	/**
	 * Picks one column out of a list of Object[] rows and keeps the rows' order.
	 */
	private static List<Object> column(List<?> rows, int column) {
		List<Object> values = new ArrayList<Object>();
		for (Object row : rows) {
			values.add(((Object[]) row)[column]);
		}
		return values;
	}

	/**
	 * Finds the oid getter by the pattern get + simple class name + Oid; for SwapObservation that
	 * is getSwapObservationOid.
	 */
	private static Integer oid(Object record) throws Exception {
		return (Integer) record.getClass().getMethod("get" + record.getClass().getSimpleName() + "Oid").invoke(record);
	}

	@Test
	public void eachInstrumentRecordIsFoundByItsObservationAlone() throws Exception {
		// All six instruments share one mode. Each pass creates new observations, so records
		// stored in earlier passes cannot match.
		ObservingMode mode = mode("SOHO");
		for (String instrument : new String[] { "Cds", "Celias", "Costep", "Swap", "Uvcs", "Virgo" }) {
			// The DAO interface, its query method and the record class are all found by name from
			// the instrument prefix. Each must therefore follow the I<Name>ObservationDAO,
			// query<Name>ObservationByObservation and <Name>Observation pattern.
			Class<?> daoType = Class.forName("esac.archive.ssa.persistence.dao.I" + instrument + "ObservationDAO");
			Object dao = dao(daoType);
			Method query = daoType.getMethod("query" + instrument + "ObservationByObservation", Observation.class);
			Class<?> recordType = Class.forName("esac.archive.ssa.persistence.model." + instrument + "Observation");
			Method setObservation = recordType.getMethod("setObservation", Observation.class);

			Observation owner = observation(mode, 0, "L1");
			// The first record comes from the DAO's factory method and the twin's straight from
			// its constructor. Both kinds must be accepted by insert.
			Object record = daoType.getMethod("getEmpty" + instrument + "Observation").invoke(dao);
			setObservation.invoke(record, owner);
			observations.insert(record);
			// A twin with the same values has a record of its own; each finds its own, also by oid alone.
			Observation twin = observation(mode, 0, "L1", owner.getFileName());
			Object twinRecord = recordType.newInstance();
			setObservation.invoke(twinRecord, twin);
			observations.insert(twinRecord);
			// A bare Observation carrying only the owner's oid must find the same record, so the
			// query can compare nothing but the oid.
			Observation ownerByOid = new Observation();
			ownerByOid.setObservationOid(owner.getObservationOid());
			assertEquals(oid(record), oid(query.invoke(dao, owner)));
			assertEquals(oid(record), oid(query.invoke(dao, ownerByOid)));
			assertEquals(oid(twinRecord), oid(query.invoke(dao, twin)));
			// A new observation that has no record gives null.
			assertNull(query.invoke(dao, observation(mode, 0, "L1")));
			// Method.invoke wraps whatever the query throws, so the null check shows up as the
			// cause of an InvocationTargetException.
			assertTrue(assertThrows(InvocationTargetException.class, () -> query.invoke(dao, (Object) null)).getCause() instanceof IllegalArgumentException);
		}
	}

	/**
	 * Stores a LASCO record for an observation, with an original file name and an optional link to
	 * the raw record it was derived from.
	 */
	private LascoObservation lasco(Observation observation, String fileorig, LascoObservation raw) {
		LascoObservation record = lasco.getEmptyLascoObservation();
		record.setObservation(observation);
		record.setFileorig(fileorig);
		record.setLascoObservation(raw);
		lasco.insert(record);
		return record;
	}

	@Test
	public void lascoObservationsByObservationBeginDateFileorigRawObservationAndOid() {
		ObservingMode mode = mode("LASCO");
		// The raw record (begin 0) and the processed one (begin 120, linked to the raw one) share
		// one original file name.
		Observation rawObservation = observation(mode, 0, "L0_RawData");
		Observation processedObservation = observation(mode, 120, "L1");
		String fileorig = unique("fileorig");
		LascoObservation raw = lasco(rawObservation, fileorig, null);
		LascoObservation processed = lasco(processedObservation, fileorig, raw);
		// The same mode name and begin date under another instrument do not count.
		ObservingMode other = mode("EIT");
		other.setName(mode.getName());
		observations.insert(other);
		lasco(observation(other, 120, "L1"), unique("fileorig"), null);

		assertEquals(raw.getLascoObservationOid(), lasco.queryLascoObservationByObservation(rawObservation).getLascoObservationOid());
		Observation rawByOid = new Observation();
		rawByOid.setObservationOid(rawObservation.getObservationOid());
		assertEquals(raw.getLascoObservationOid(), lasco.queryLascoObservationByObservation(rawByOid).getLascoObservationOid());
		// A begin of 120 matches only this mode's processed observation. 60 lies between the two
		// begins and matches neither, so the lookup needs an exact begin.
		assertEquals(processed.getLascoObservationOid(), lasco.queryLascoObservationByBeginDate(at(120), mode.getName()).getLascoObservationOid());
		assertNull(lasco.queryLascoObservationByBeginDate(at(60), mode.getName()));
		// Both records carry the same original name. An unknown name gives null, not an empty
		// list.
		assertEquals(2, lasco.queryLascoObservationByFileorig(fileorig).size());
		assertNull(lasco.queryLascoObservationByFileorig(unique("fileorig")));
		// Looks up the record derived from the given raw one. Nothing is derived from the
		// processed record, so asking with its oid gives null.
		assertEquals(processed.getLascoObservationOid(), lasco.queryLascoObservationByRawLascoObsOid(raw.getLascoObservationOid()).getLascoObservationOid());
		assertNull(lasco.queryLascoObservationByRawLascoObsOid(processed.getLascoObservationOid()));
		assertEquals(fileorig, lasco.queryLascoObservationByOid(raw.getLascoObservationOid()).getFileorig());
		assertNull(lasco.queryLascoObservationByOid(-1));
		assertThrows(IllegalArgumentException.class, () -> lasco.queryLascoObservationByObservation(null));
	}

	@Test
	public void observationsByModeTypeTimeRangeFileAndOid() {
		// A single EIT observation running from 600 to 1200.
		ObservingMode mode = mode("EIT");
		Observation observation = observation(mode, 600, "L1", unique("Eit") + ".fts");
		Integer oid = observation.getObservationOid();

		// Found when its begin (10:10) or its end (10:20) lies in the range, bounds included.
		assertEquals(oid, observations.queryObservationByObservingModeAndTimeRange(mode, at(0), at(600)).getObservationOid());
		assertEquals(oid, observations.queryObservationByObservingModeAndTimeRange(mode, at(1200), at(1800)).getObservationOid());
		// The range 601 to 1199 lies inside the observation but holds neither its begin nor its
		// end, so the observation is not found. The query checks the two endpoints, not overlap.
		assertNull(observations.queryObservationByObservingModeAndTimeRange(mode, at(601), at(1199)));
		// A different mode that has no observations finds nothing.
		assertNull(observations.queryObservationByObservingModeAndTimeRange(mode("EIT"), at(0), at(600)));
		assertEquals(oid, observations.queryObservationByObservingModeAndTypeandTimeRange(mode, "normal", at(0), at(600)).getObservationOid());
		assertNull(observations.queryObservationByObservingModeAndTypeandTimeRange(mode, "dark", at(0), at(600)));
		// A second observation from 1000 to 1600 also begins inside 0 to 1800. Two rows then
		// match, and the single-result lookup throws.
		observation(mode, 1000, "L1");
		assertThrows(IllegalStateException.class, () -> observations.queryObservationByObservingModeAndTimeRange(mode, at(0), at(1800)));

		// The file name is matched without regard to case, while the path must match exactly.
		assertEquals(oid, observations.queryObservationByFileNameAndPath(observation.getFileName().toUpperCase(), path).getObservationOid());
		assertNull(observations.queryObservationByFileNameAndPath(observation.getFileName(), path + "/other"));
		assertEquals(observation.getFileName(), observations.queryObservationByOid(oid).getFileName());
		assertNull(observations.queryObservationByOid(-1));
		assertThrows(IllegalArgumentException.class, () -> observations.queryObservationByObservingModeAndTimeRange(mode, null, at(0)));
	}

	@Test
	public void closestObservationToAnImageIsTheLatestRawOneBegunUnder18MinutesBefore() {
		// The image is at 1080 seconds, which is 18 minutes after T0.
		ObservingMode mode = mode("LASCO");
		CoronalImage image = image(mode, 1080, "c_512.fts", 512);
		// An observation that began exactly 1080 seconds before the image is too early, so nothing
		// is found.
		observation(mode, 0, "L0_RawData");
		assertNull(observations.queryClosestObservationToCI(image));
		Observation inside = observation(mode, 1, "L0_RawData");
		// This one began at 900, nearer the image, but at processing level L1, so it is skipped
		// and the raw observation at 1 is chosen.
		observation(mode, 900, "L1");
		assertEquals(inside.getObservationOid(), observations.queryClosestObservationToCI(image).getObservationOid());
		// An observation begun after the image still counts while it begins within the image's minute.
		Observation sameMinute = observation(mode, 1110, "L0_RawData");
		// 1140 is 60 seconds after the image and falls outside the image's minute, so the
		// observation at 1110 stays the closest.
		observation(mode, 1140, "L0_RawData");
		assertEquals(sameMinute.getObservationOid(), observations.queryClosestObservationToCI(image).getObservationOid());
		assertThrows(IllegalArgumentException.class, () -> observations.queryClosestObservationToCI(null));
	}

	@Test
	public void closestImageToAnObservationComesAsIts512And1024Pair() {
		ObservingMode mode = mode("LASCO");
		// The observation begins at 90. The images at 59 (31 seconds before) and at 1170 (1080
		// seconds after) fall outside the window, so nothing is found.
		Observation observation = observation(mode, 90, "L0_RawData");
		image(mode, 59, "early_512.fts", 512);
		image(mode, 90 + 1080, "late_512.fts", 512);
		assertNull(images.queryClosestCIToObservation(observation));

		// An image 1079 seconds after the observation is inside the window. With only a 1024 image
		// found, slot 0 (for 512) stays null and slot 1 holds it.
		CoronalImage alone = image(mode, 90 + 1079, "a_1024.fts", 1024);
		List<CoronalImage> pair = images.queryClosestCIToObservation(observation);
		assertNull(pair.get(0));
		assertEquals(alone.getCoronalImagesOid(), pair.get(1).getCoronalImagesOid());

		// A 512 image 30 seconds before the observation fills slot 0. A 1024 image at 1000, nearer
		// than the one at 1169, takes slot 1.
		CoronalImage small = image(mode, 60, "b_512.fts", 512);
		CoronalImage large = image(mode, 1000, "b_1024.fts", 1024);
		pair = images.queryClosestCIToObservation(observation);
		assertEquals(small.getCoronalImagesOid(), pair.get(0).getCoronalImagesOid());
		assertEquals(large.getCoronalImagesOid(), pair.get(1).getCoronalImagesOid());
		assertThrows(IllegalArgumentException.class, () -> images.queryClosestCIToObservation(null));
	}

	@Test
	public void coronalImagesByFilePathAndNameAndByOid() {
		CoronalImage image = image(mode("LASCO"), 0, "x_512.fts", 512);
		// Both path and name must match, and a null name is rejected.
		assertEquals(image.getCoronalImagesOid(), images.queryCoronalImageByFilePathAndName(path, "x_512.fts").getCoronalImagesOid());
		assertNull(images.queryCoronalImageByFilePathAndName(path, "y_512.fts"));
		assertEquals("x_512.fts", images.queryCoronalImageByOid(image.getCoronalImagesOid()).getFileName());
		assertNull(images.queryCoronalImageByOid(-1));
		assertThrows(IllegalArgumentException.class, () -> images.queryCoronalImageByFilePathAndName(path, null));
	}

	@Test
	public void imagesByInstrumentModeResolutionAndTimeWithTheirCountAndTheLatest() {
		ObservingMode mode = mode("LASCO");
		String name = mode.getName();
		// Three 512 images at 0, 60 and 120, and one 1024 image at 61, all in the same mode.
		image(mode, 0, "a", 512);
		image(mode, 60, "b", 512);
		image(mode, 61, "c", 1024);
		image(mode, 120, "d", 512);

		// Both bounds are inclusive.
		List<?> rows = images.queryCoronalImagesByInstrumentResolutionAndTime("LASCO", name, at(0), at(60), 512);
		// Row order is not checked here, so the names are compared as sets. Column 1 holds the
		// file name.
		assertEquals(new HashSet<Object>(asList("a", "b")), new HashSet<Object>(column(rows, 1)));
		// A row holds path, name, size and date; image a at offset 0 has size 1000.
		assertEquals(asList(path, "a", 1000L, at(0)), asList((Object[]) rows.get(column(rows, 1).indexOf("a"))));
		assertEquals(Integer.valueOf(2), images.countCoronalImagesByInstrumentResolutionAndTime("LASCO", name, at(0), at(60), 512));
		// Another instrument name gives null for the rows but 0 for the count.
		assertNull(images.queryCoronalImagesByInstrumentResolutionAndTime("EIT", name, at(0), at(60), 512));
		assertEquals(Integer.valueOf(0), images.countCoronalImagesByInstrumentResolutionAndTime("EIT", name, at(0), at(60), 512));

		// The latest 512 image is d at 120; the 1024 image at 61 is not considered.
		assertEquals(asList((Object) "d"), column(images.queryLatestCoronalImageByInstrumentAndResolution("LASCO", name, 512), 1));
		assertNull(images.queryLatestCoronalImageByInstrumentAndResolution("LASCO", name, 256));
		assertThrows(IllegalArgumentException.class, () -> images.countCoronalImagesByInstrumentResolutionAndTime("LASCO", name, null, at(0), 512));
	}

	@Test
	public void sampleTakesEveryKthMatchingImageUpToTheCap() {
		ObservingMode mode = mode("LASCO");
		String name = mode.getName();
		// Images are inserted from s9 down to s0, so the sample's ascending order has to come from
		// the query, not from the order of insertion.
		for (int i = 9; i >= 0; i--) {
			image(mode, 60 * i, "s" + i, 512);
		}
		// A 1024 image inside the range must never appear in a 512 sample.
		image(mode, 30, "other", 1024);

		// Ten matches, s0 to s9. A cap of 3 fits a step of 4 (10/3 rounded up): s0, s4, s8. A cap
		// of 4 fits a step of 3, which yields four images: s0, s3, s6, s9.
		assertEquals(asList("s0", "s4", "s8"), column(images.sampleCoronalImagesByInstrumentResolutionAndTime(3, "LASCO", name, at(0), at(540), 512), 1));
		assertEquals(asList("s0", "s3", "s6", "s9"), column(images.sampleCoronalImagesByInstrumentResolutionAndTime(4, "LASCO", name, at(0), at(540), 512), 1));
		// A cap above the number of matches returns all ten images.
		assertEquals(10, images.sampleCoronalImagesByInstrumentResolutionAndTime(20, "LASCO", name, at(0), at(540), 512).size());
		// The range 60 to 300 holds s1 to s5, five images. A cap of 2 gives a step of 3: s1 and
		// s4.
		assertEquals(asList("s1", "s4"), column(images.sampleCoronalImagesByInstrumentResolutionAndTime(2, "LASCO", name, at(60), at(300), 512), 1));
		// A range that holds one image returns that image as path, name, size 1060 and date.
		assertEquals(asList(path, "s1", 1060L, at(60)),
				asList((Object[]) images.sampleCoronalImagesByInstrumentResolutionAndTime(1, "LASCO", name, at(60), at(60), 512).get(0)));
		// A null cap is rejected with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> images.sampleCoronalImagesByInstrumentResolutionAndTime(null, "LASCO", name, at(0), at(0), 512));
	}
}
