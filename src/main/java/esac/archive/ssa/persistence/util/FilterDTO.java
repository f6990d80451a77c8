package esac.archive.ssa.persistence.util;

import org.hibernate.criterion.DetachedCriteria;

/**
 * Filter for the import log and ingest queue lookups. It holds no conditions, so the criteria it
 * creates match every row of the class given; callers add their own restrictions to them.
 */
public class FilterDTO {

	public DetachedCriteria createImportLogCriteriaFromFilter(Class<?> persistentClass) {
		return DetachedCriteria.forClass(persistentClass);
	}

	public DetachedCriteria createIngestQueueCriteriaFromFilter(Class<?> persistentClass) {
		return DetachedCriteria.forClass(persistentClass);
	}
}
