package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ssa.persistence.model.Campaign;

/**
 * Data access for Campaign records. A repeated name or number is not an error: the first match is
 * returned.
 */
public interface ICampaignDAO extends IHibernateDAO {

	/**
	 * @return A snapshot of the DB empty Campaign
	 */
	public Campaign getEmptyCampaign();

	/**
	 * Query the DB by the {@link Campaign#getName name}.
	 * 
	 * @param name
	 * @return the matching {@link Campaign}, or null if not found
	 */
	public Campaign queryCampaignByName(String name);

	/**
	 * Query the DB by the {@link Campaign#getNumber number}.
	 * 
	 * @param number
	 * @return the matching {@link Campaign}, or null if not found
	 */
	public Campaign queryCampaignByNumber(Integer number);
}
