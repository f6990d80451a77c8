/*
 * Looks up a Campaign by name or by number through query-by-example. Each method puts one field on
 * a fresh Campaign, runs findByExample and returns the first match, or null when nothing matches.
 */
package esac.archive.ssa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ssa.persistence.dao.ICampaignDAO;
import esac.archive.ssa.persistence.model.Campaign;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CampaignDAOImpl extends AbstractHibernateDAOImpl implements ICampaignDAO {

	private static Log log = LogFactory.getLog(CampaignDAOImpl.class);


	

	public final Class<Campaign> getPersistentClass() {
		return Campaign.class;
	}

	@Override
	public final Campaign getEmptyCampaign() {
		return new Campaign();
	}

	@Override
	public final Campaign queryCampaignByName(String name) {

		log.debug("Into CampaignDAOImpl.queryCampaignByName(" + name + ")");

		// The probe Campaign carries the name as the value to match.
		Campaign exampleCampaign = new Campaign();
		exampleCampaign.setName(name);

		List<?> campaignList = findByExample(exampleCampaign);
		if ((campaignList == null) || (campaignList.size() == 0)) {
			return null; // NOT FOUND
		}
		// Duplicates are tolerated: a warning is logged and the first row is returned. No ordering
		// is applied, so which duplicate wins depends on the order the query yields.
		if ((campaignList.size() > 1)) {
			log.warn("More than 1 result found for queryCampaignByName(" + name + ")");

		}
		return (Campaign) campaignList.get(0);
	}

	@Override
	public final Campaign queryCampaignByNumber(Integer number) {

		log.debug("Into CampaignDAOImpl.queryCampaignByNumber(" + number + ")");

		Campaign exampleCampaign = new Campaign();
		// Same probe pattern as the name lookup, with the number as the value to match.
		exampleCampaign.setNumber(number);

		List<?> campaignList = findByExample(exampleCampaign);
		if ((campaignList == null) || (campaignList.size() == 0)) {
			return null; // NOT FOUND
		}
		if ((campaignList.size() > 1)) {
			log.warn("More than 1 result found for queryCampaignByNumber(" + number + ")");
		}
		return (Campaign) campaignList.get(0);
	}
}
