/*
 * Maps a row of soho.swap_observation, which ties a sequence-numbered record to one observation
 * through observation_oid. The link is many-to-one, so the mapping allows several records to point
 * at the same observation.
 */
package esac.archive.ssa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * SwapObservation SAO <-> Table Mapping
 */
@Entity
@Table(name = "swap_observation", schema = "soho")
public class SwapObservation implements Serializable {

	private Integer swapObservationOid;
	private Observation observation;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "soho.swap_observation_swap_observation_oid_seq", allocationSize = 1)
	@Column(name = "swap_observation_oid", unique = true, nullable = false)
	public Integer getSwapObservationOid() {
		return this.swapObservationOid;
	}

	public void setSwapObservationOid(Integer swapObservationOid) {
		this.swapObservationOid = swapObservationOid;
	}

	/**
	 * The observation is fetched lazily. The DAO tests expect a lookup by this link to match on
	 * the observation's oid alone, so an Observation carrying only its oid finds the record.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "observation_oid")
	public Observation getObservation() {
		return this.observation;
	}

	public void setObservation(Observation observation) {
		this.observation = observation;
	}
}
