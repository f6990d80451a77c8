package esac.archive.ssa.persistence.aux;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;

/**
 * Base of the DAOs that run their own Hibernate callbacks: a Spring HibernateDaoSupport, through
 * the shared base, whose subclasses name their persistent class.
 */
public abstract class AbstractDAOImpl extends AbstractHibernateDAOImpl {
}
