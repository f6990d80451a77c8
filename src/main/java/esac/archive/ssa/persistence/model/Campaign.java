/*
 * Maps a row of soho.campaign: a generated key plus the name and number that ICampaignDAO looks
 * records up by. Neither column is declared unique or non-null here, so nothing in the mapping
 * stops two campaigns sharing a name or number.
 */
package esac.archive.ssa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Campaign SAO <-> Table Mapping
 */
@Entity
@Table(name = "campaign", schema = "soho")
public class Campaign implements Serializable {

	private Integer campaignOid;
	private String name;
	private Integer number;

	/**
	 * allocationSize = 1 makes each insert draw one value from the sequence, so no block of keys
	 * is reserved in memory between inserts.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "soho.campaign_campaign_oid_seq", allocationSize = 1)
	@Column(name = "campaign_oid", unique = true, nullable = false)
	public Integer getCampaignOid() {
		return this.campaignOid;
	}

	public void setCampaignOid(Integer campaignOid) {
		this.campaignOid = campaignOid;
	}

	@Column(name = "name")
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "number")
	public Integer getNumber() {
		return this.number;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}
}
