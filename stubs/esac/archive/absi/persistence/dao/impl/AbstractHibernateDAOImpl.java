/*
 * Stand-in for the shared archive framework's AbstractHibernateDAOImpl, which no registry serves:
 * only the members that this project calls, each handing on to Spring's HibernateTemplate and
 * Hibernate's Criteria, Example and SQLQuery.
 */
package esac.archive.absi.persistence.dao.impl;

import esac.archive.absi.persistence.dao.IHibernateDAO;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.Projections;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Base of the DAOs: Hibernate queries run, without a transaction, in a session of their own.
 */
public abstract class AbstractHibernateDAOImpl extends HibernateDaoSupport implements IHibernateDAO {

	/**
	 * @return The entity class that this DAO manages
	 */
	public abstract Class<?> getPersistentClass();

	/**
	 * @return The objects of the example's class whose non-null plain properties equal the example's
	 */
	protected List<?> findByExample(Object example) {
		return getHibernateTemplate().findByExample(example);
	}

	/**
	 * @return The number of objects that {@link #findByExample(Object)} gives for the example
	 */
	protected Integer findCountByExample(Object example) {
		return executeCountCriteriaQuery(DetachedCriteria.forClass(example.getClass()).add(Example.create(example)));
	}

	protected List<?> executeCriteriaQuery(DetachedCriteria criteria) {
		return getHibernateTemplate().findByCriteria(criteria);
	}

	/**
	 * @return At most maxResults of the matching rows
	 */
	protected List<?> executeCriteriaQuery(DetachedCriteria criteria, int maxResults) {
		return getHibernateTemplate().findByCriteria(criteria, 0, maxResults);
	}

	/**
	 * Counts the rows that the criteria match; its projection, if any, is replaced by the count.
	 */
	protected Integer executeCountCriteriaQuery(DetachedCriteria criteria) {
		criteria.setProjection(Projections.rowCount());
		return ((Number) getHibernateTemplate().findByCriteria(criteria).get(0)).intValue();
	}

	/**
	 * Runs native SQL; a maxResults or firstResult below 1 sets no bound.
	 */
	protected List<?> executeSqlQuery(final String sql, final int maxResults, final int firstResult, final boolean cacheable) {
		return getHibernateTemplate().execute(new HibernateCallback<List<?>>() {
			public List<?> doInHibernate(Session session) {
				Query query = session.createSQLQuery(sql).setCacheable(cacheable);
				if (maxResults > 0) {
					query.setMaxResults(maxResults);
				}
				if (firstResult > 0) {
					query.setFirstResult(firstResult);
				}
				return query.list();
			}
		});
	}

	/**
	 * @return The session of the running transaction, or else a new one
	 */
	protected Session getCurrentSession() {
		return getSession();
	}

	public void insert(Object object) {
		getHibernateTemplate().save(object);
	}

	public void delete(Object object) {
		getHibernateTemplate().delete(object);
	}
}
