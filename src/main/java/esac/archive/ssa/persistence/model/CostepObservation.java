/*
 * Maps a row of soho.costep_observation, which adds COSTEP data to one Observation through the
 * observation_oid foreign key. ICostepObservationDAO looks the row up by the Observation's
 * identifier and treats more than one match as an error, a limit the many-to-one mapping does not
 * enforce itself.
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
 * CostepObservation SAO <-> Table Mapping
 */
@Entity
@Table(name = "costep_observation", schema = "soho")
public class CostepObservation implements Serializable {

	private Integer costepObservationOid;
	private Observation observation;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "soho.costep_observation_costep_observation_oid_seq", allocationSize = 1)
	@Column(name = "costep_observation_oid", unique = true, nullable = false)
	public Integer getCostepObservationOid() {
		return this.costepObservationOid;
	}

	public void setCostepObservationOid(Integer costepObservationOid) {
		this.costepObservationOid = costepObservationOid;
	}

	/**
	 * Fetched lazily: the Observation is read only when first used, so reading it after the
	 * session closes fails rather than returning its values.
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
