package esac.archive.ssa.persistence.dao;

import java.util.UUID;

import org.springframework.context.support.ClassPathXmlApplicationContext;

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
	 * @return A name that no other test uses
	 */
	protected static String unique(String prefix) {
		return prefix + "-" + UUID.randomUUID();
	}
}
