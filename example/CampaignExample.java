import esac.archive.ssa.persistence.dao.ICampaignDAO;
import esac.archive.ssa.persistence.dao.IRequestDAO;
import esac.archive.ssa.persistence.model.Campaign;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Loads the persistence layer's Spring context, stores two campaigns, looks one up by name and
 * the other by number, and prints them with the next free request number.
 */
public class CampaignExample {

	public static void main(String[] args) {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("ssa-persistence-context.xml");
		ICampaignDAO campaigns = context.getBean(ICampaignDAO.class);
		int number = (int) (System.currentTimeMillis() / 1000 % 100000);

		Campaign eclipse = campaigns.getEmptyCampaign();
		eclipse.setName("Eclipse watch " + number);
		eclipse.setNumber(number);
		campaigns.insert(eclipse);
		Campaign flares = campaigns.getEmptyCampaign();
		flares.setName("Flare watch " + number);
		flares.setNumber(number + 1);
		campaigns.insert(flares);

		Campaign byName = campaigns.queryCampaignByName(eclipse.getName());
		Campaign byNumber = campaigns.queryCampaignByNumber(flares.getNumber());
		System.out.println("By name:   " + byName.getName() + ", number " + byName.getNumber());
		System.out.println("By number: " + byNumber.getName() + ", number " + byNumber.getNumber());
		System.out.println("Next free request number: " + context.getBean(IRequestDAO.class).queryNextFreeRequestNumber());
		context.close();
	}
}
