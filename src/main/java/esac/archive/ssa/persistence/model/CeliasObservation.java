/*
 * Maps a row of soho.celias_observation, which adds CELIAS data to one Observation through the
 * observation_oid foreign key. ICeliasObservationDAO looks the row up by the Observation's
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
 * CeliasObservation SAO <-> Table Mapping
 */
@Entity
@Table(name = "celias_observation", schema = "soho")
public class CeliasObservation implements Serializable {

	private Integer celiasObservationOid;
	private Observation observation;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "soho.celias_observation_celias_observation_oid_seq", allocationSize = 1)
	@Column(name = "celias_observation_oid", unique = true, nullable = false)
	public Integer getCeliasObservationOid() {
		return this.celiasObservationOid;
	}

	public void setCeliasObservationOid(Integer celiasObservationOid) {
		this.celiasObservationOid = celiasObservationOid;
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
