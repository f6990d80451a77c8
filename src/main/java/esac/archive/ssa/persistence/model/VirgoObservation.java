/*
 * Maps a row of soho.virgo_observation, the VIRGO record of an Observation, to a Hibernate entity
 * whose annotations sit on the getters, so Hibernate reads and writes through them.
 * IVirgoObservationDAO looks rows up by the linked Observation's identifier and expects at most
 * one.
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
 * VirgoObservation SAO <-> Table Mapping
 */
@Entity
@Table(name = "virgo_observation", schema = "soho")
public class VirgoObservation implements Serializable {

	private Integer virgoObservationOid;
	private Observation observation;

	/**
	 * Null until the row is saved. On insert Hibernate takes the value from the named sequence,
	 * one call per row because allocationSize is 1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "soho.virgo_observation_virgo_observation_oid_seq", allocationSize = 1)
	@Column(name = "virgo_observation_oid", unique = true, nullable = false)
	public Integer getVirgoObservationOid() {
		return this.virgoObservationOid;
	}

	public void setVirgoObservationOid(Integer virgoObservationOid) {
		this.virgoObservationOid = virgoObservationOid;
	}

	/**
	 * Loaded lazily, so a fetched row holds an Observation proxy whose other fields load only
	 * while a Hibernate session is open.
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
