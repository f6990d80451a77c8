package esac.archive.ssa.persistence.dao;

import java.util.UUID;

import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Loads the project's Spring context once for all the tests, which store their own data with
 * names of their own.
 */
public abstract class DaoTestSupport {

	private static ClassPathXmlApplicationContext context;

	protected static synchronized <T> T dao(Class<T> type) {
		if (context == null) {
			context = new ClassPathXmlApplicationContext("ssa-persistence-context.xml");
		}
		return context.getBean(type);
	}

	/**
	 * @return The number of rows of the table whose column holds the value
	 */
	protected static int rows(String table, String column, Object value) {
		return new JdbcTemplate(dao(DataSource.class)).queryForObject(
				"select count(*) from " + table + " where " + column + " = ?", Integer.class, value);
	}

	/**
	 * @return A name that no other test uses
	 */
	protected static String unique(String prefix) {
		return prefix + "-" + UUID.randomUUID();
	}
}
