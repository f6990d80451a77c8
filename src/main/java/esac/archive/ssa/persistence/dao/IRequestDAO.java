package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ssa.persistence.model.Request;

/**
 * Data access for Request records and for the numbers that requests take.
 */
public interface IRequestDAO extends IHibernateDAO {

	/**
	 * @return A new, unsaved Request
	 */
	public Request getEmptyRequest();

	/**
	 * Stores the given request.
	 * 
	 * @param request
	 */
	public void insertRequest(Request request);

	/**
	 * Removes the given request.
	 * 
	 * @param request
	 */
	public void deleteRequest(Request request);

	/**
	 * Takes the next number from the sequence controls.request_number_seq.
	 * 
	 * @return a new request number, higher than the last one given
	 */
	public Integer queryNextFreeRequestNumber();
}
