/*
 * Stores, deletes and creates Request entities through the inherited HibernateTemplate, and hands
 * out request numbers from a database sequence via a native SQL query. getPersistentClass ties the
 * base DAO to Request.
 */
package esac.archive.ssa.persistence.dao.impl;

import esac.archive.ssa.persistence.aux.AbstractDAOImpl;
import esac.archive.ssa.persistence.dao.IRequestDAO;
import esac.archive.ssa.persistence.model.Request;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateCallback;

public class RequestDAOImpl 
    extends AbstractDAOImpl
    implements IRequestDAO{

	/** Logger */
    private static Log log = LogFactory.getLog(RequestDAOImpl.class);

    /**
     * Empty Constructor.
     */
    public RequestDAOImpl() {
    }

    /** {@inheritDoc} */
    @Override
    public final Class getPersistentClass() {
        return Request.class;
    }

	public final void deleteRequest(Request request) {
		getHibernateTemplate().delete(request);
	}

	public final Request getEmptyRequest() {
		// The new Request is not persisted until it is passed to insertRequest.
		return new Request();
	}

	/** {@inheritDoc} */
	public final void insertRequest(Request request) {

        this.getHibernateTemplate().persist(request);

	}
	public final Integer queryNextFreeRequestNumber() {
		log.debug("Into RequestDAOImpl.queryNextFreeRequestNumber()");
		Object obj = getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session)
			{
				// nextval advances the sequence on each call, so every call consumes a number
				// whether or not it is later used.
				String query = "select nextval('controls.request_number_seq') from controls.request_number_seq";
				
				Query q = session.createSQLQuery(query);				
				return q.uniqueResult();
			}			
		});
		log.debug("Result is [" + obj + "]");
		// The driver's numeric result is converted through its text form; a value above
		// Integer.MAX_VALUE makes the parse throw NumberFormatException.
		return new Integer(obj.toString());
	}

}
