/*
 * Runs the user, request, data retrieval, access log and science data availability DAOs against
 * the database of the shared Spring context. Each test creates its own rows under unique names, so
 * rows left by other tests do not affect its assertions. Assertions look only at the test's own
 * rows, or at counts and orderings that extra rows cannot break. Users are registered and logged
 * in through UserTO objects built by the user helper, and stored state is read back through the
 * DAOs or by counting table rows with plain SQL.
 */
package esac.archive.ssa.persistence.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import esac.archive.absi.interfaces.common.model.exceptions.InvalidPasswordException;
import esac.archive.absi.interfaces.common.model.exceptions.UnknownUserException;
import esac.archive.absi.interfaces.common.transferobjects.controls.UserTO;
import esac.archive.ssa.common.model.exceptions.UserAlreadyExistsException;
import esac.archive.ssa.persistence.model.AccessLog;
import esac.archive.ssa.persistence.model.DataRetrievalLog;
import esac.archive.ssa.persistence.model.DataRetrievalStatus;
import esac.archive.ssa.persistence.model.Instrument;
import esac.archive.ssa.persistence.model.Observation;
import esac.archive.ssa.persistence.model.ObservingMode;
import esac.archive.ssa.persistence.model.Request;
import esac.archive.ssa.persistence.model.User;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Users, requests, data retrieval, the access log and the science data availability.
 */
public class ControlsDAOsTest extends DaoTestSupport {

	private final IUserDAO users = dao(IUserDAO.class);
	private final IRequestDAO requests = dao(IRequestDAO.class);

	/**
	 * Sets only the login name and password and leaves every other field unset, so registration
	 * and login see just these two values.
	 */
	private static UserTO user(String username, String password) {
		UserTO user = new UserTO();
		user.setUserName(username);
		user.setPassword(password, false);
		return user;
	}

	/**
	 * Registers a new user with an institute and a zip code set, and returns the user's unique
	 * name. The zip code is the value checked later on both the stored entity and the login
	 * result.
	 */
	private String registered() throws Exception {
		UserTO user = user(unique("user"), "secret");
		user.setInstitute("ESAC");
		user.setZipCode("28692");
		users.registerUser(user);
		return user.getUserName();
	}

	@Test
	public void usersRegisterLogInAndUnregister() throws Exception {
		String name = registered();
		User stored = users.queryUserByUsername(name);
		assertEquals("28692", stored.getZipCode());
		assertNotNull(stored.getRegisterDate());

		// Login is given only a name and a password, yet it is expected to return the stored
		// institute and zip code. So the DAO has to fill the transfer object from the stored row.
		UserTO loggedIn = users.loginUser(user(name, "secret"));
		assertEquals(asList(name, "secret", "ESAC", "28692"),
				asList(loggedIn.getUserName(), loggedIn.getPassword(), loggedIn.getInstitute(), loggedIn.getZipCode()));

		// Unregistering takes the right password. Afterwards the username lookup gives null rather
		// than throwing.
		users.unregisterUser(user(name, "secret"));
		assertNull(users.queryUserByUsername(name));
	}

	@Test
	public void userErrors() throws Exception {
		String name = registered();
		// A name that is already taken is rejected even with a different password. A null name or
		// a null password fails with IllegalArgumentException.
		assertThrows(UserAlreadyExistsException.class, () -> users.registerUser(user(name, "other")));
		assertThrows(IllegalArgumentException.class, () -> users.registerUser(user(null, "secret")));
		assertThrows(IllegalArgumentException.class, () -> users.registerUser(user(unique("user"), null)));
		assertThrows(UnknownUserException.class, () -> users.loginUser(user(unique("nobody"), "secret")));
		// A wrong password fails both login and unregistration. The final lookup confirms that the
		// failed unregistration left the user in place.
		assertThrows(InvalidPasswordException.class, () -> users.loginUser(user(name, "wrong")));
		assertThrows(InvalidPasswordException.class, () -> users.unregisterUser(user(name, "wrong")));
		assertNotNull(users.queryUserByUsername(name));
	}

	@Test
	public void requestNumbersRiseAndRequestsAreStoredAndRemoved() {
		// Two calls in a row must give rising numbers, so each call hands out a new number instead
		// of only reporting the next free one.
		int first = requests.queryNextFreeRequestNumber();
		assertTrue(requests.queryNextFreeRequestNumber() > first);

		Request request = requests.getEmptyRequest();
		requests.insertRequest(request);
		// Counts rows by oid with plain JDBC. This means insertRequest must have assigned the oid
		// and made the row visible outside the DAO by the time it returns, and deleteRequest must
		// remove it the same way.
		assertEquals(1, rows("controls.request", "request_oid", request.getRequestOid()));
		requests.deleteRequest(request);
		assertEquals(0, rows("controls.request", "request_oid", request.getRequestOid()));
	}

	@Test
	public void dataRetrievalLogByRequestIdAndStatusByName() {
		IDataRetrievalLogDAO logs = dao(IDataRetrievalLogDAO.class);
		DataRetrievalLog log = logs.getEmptyDataRetrievalLog();
		// A freshly drawn request number gives a reqid that no other log holds, so the lookup by
		// reqid can only find this log.
		log.setReqid(requests.queryNextFreeRequestNumber());
		logs.insert(log);
		assertEquals(log.getDataRetrievalLogOid(), logs.queryDataRetrievalLogByReqId(log.getReqid()).getDataRetrievalLogOid());
		assertNull(logs.queryDataRetrievalLogByReqId(-1));

		IDataRetrievalStatusDAO statuses = dao(IDataRetrievalStatusDAO.class);
		DataRetrievalStatus status = statuses.getEmptyDataRetrievalStatus();
		status.setName(unique("DONE"));
		statuses.insert(status);
		assertEquals(status.getDataRetrievalStatusOid(), statuses.queryDataRetrievalStatusByName(status.getName()).getDataRetrievalStatusOid());
		// This second unique name was never stored, so the lookup must give null.
		assertNull(statuses.queryDataRetrievalStatusByName(unique("DONE")));
	}

	@Test
	public void accessLogIsStored() {
		IAccessLogDAO accessLogs = dao(IAccessLogDAO.class);
		// An access log with no fields set can still be inserted. The row count by its oid
		// confirms that the row was written.
		AccessLog log = accessLogs.getEmptyAccessLog();
		accessLogs.insert(log);
		assertEquals(1, rows("controls.access_log", "access_log_oid", log.getAccessLogOid()));
	}

	/**
	 * Stores an observation in the given mode through the request DAO's generic insert. Begin and
	 * end are parsed as JDBC timestamps.
	 */
	private Observation observation(ObservingMode mode, String begin, String end) {
		Observation observation = new Observation();
		observation.setObservingMode(mode);
		observation.setBeginDate(Timestamp.valueOf(begin));
		observation.setEndDate(Timestamp.valueOf(end));
		requests.insert(observation);
		return observation;
	}

	@Test
	public void scienceDataAvailabilitySpansEachObservedInstrument() {
		// One instrument gets two modes with two observations each; the other gets a mode with
		// none. The availability rows must include only the first instrument, and its span must
		// run from the earliest begin to the latest end over all four of its observations.
		Instrument observed = new Instrument();
		observed.setName(unique("observed"));
		requests.insert(observed);
		Instrument idle = new Instrument();
		idle.setName(unique("idle"));
		requests.insert(idle);
		for (Instrument instrument : new Instrument[] { observed, observed, idle }) {
			ObservingMode mode = new ObservingMode();
			mode.setInstrument(instrument);
			requests.insert(mode);
			if (instrument == observed) {
				observation(mode, "2001-01-01 00:00:00", "2001-01-02 00:00:00");
				observation(mode, "2000-06-01 00:00:00", "2000-06-01 01:00:00");
			}
		}

		List<String> names = new ArrayList<String>();
		// Each row is an Object[] holding the instrument name, the earliest begin and the latest
		// end, in that order.
		for (Object row : dao(IGeneralQueryDAO.class).getScienceDataAvailability()) {
			Object[] columns = (Object[]) row;
			names.add((String) columns[0]);
			if (observed.getName().equals(columns[0])) {
				// The expected span combines the begin of one observation with the end of the
				// other, so a span taken from a single observation would not pass.
				assertEquals(asList(Timestamp.valueOf("2000-06-01 00:00:00"), Timestamp.valueOf("2001-01-02 00:00:00")), asList(columns[1], columns[2]));
			}
		}
		assertTrue(names.contains(observed.getName()));
		assertFalse(names.contains(idle.getName()));
		// The rows must come back ordered by instrument name. Comparing them with a sorted copy
		// checks the whole list, rows from other tests included.
		List<String> sorted = new ArrayList<String>(names);
		java.util.Collections.sort(sorted);
		assertEquals(sorted, names);
	}
}
