/*
 * Stores two campaigns with unique names and consecutive numbers, then checks that each is found
 * again both by name and by number. A lookup with a name or number that was never stored must give
 * null.
 */
package esac.archive.ssa.persistence.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import esac.archive.ssa.persistence.model.Campaign;

import org.junit.Test;

public class CampaignDAOTest extends DaoTestSupport {

	@Test
	public void findsStoredCampaignsByNameAndNumberAndNothingElse() {
		ICampaignDAO campaigns = dao(ICampaignDAO.class);
		// Masking with 0x3fffffff keeps the value between 0 and 2^30 - 1 (1073741823). So number +
		// 1 cannot overflow, and neither number can equal the -1 used below as an unknown key.
		int number = (int) (System.nanoTime() & 0x3fffffff);
		Campaign first = campaigns.getEmptyCampaign();
		first.setName(unique("first"));
		first.setNumber(number);
		Campaign second = campaigns.getEmptyCampaign();
		second.setName(unique("second"));
		second.setNumber(number + 1);
		campaigns.insert(first);
		campaigns.insert(second);

		for (Campaign stored : new Campaign[] { first, second }) {
			assertEquals(stored.getCampaignOid(), campaigns.queryCampaignByName(stored.getName()).getCampaignOid());
			assertEquals(stored.getName(), campaigns.queryCampaignByNumber(stored.getNumber()).getName());
		}
		assertNull(campaigns.queryCampaignByName(unique("unknown")));
		assertNull(campaigns.queryCampaignByNumber(-1));
	}
}
