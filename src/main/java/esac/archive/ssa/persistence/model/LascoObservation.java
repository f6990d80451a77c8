/*
 * Maps a row of soho.lasco_observation, which ties LASCO data to one Observation and keeps the
 * original file name in fileorig. A row can also point at another row of the same table through
 * raw_lasco_observation_oid, so one LascoObservation can refer to another.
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
 * LascoObservation SAO <-> Table Mapping
 */
@Entity
@Table(name = "lasco_observation", schema = "soho")
public class LascoObservation implements Serializable {

	private Integer lascoObservationOid;
	private Observation observation;
	private String fileorig;
	/**
	 * Self reference: this field holds another LascoObservation of the same table.
	 */
	private LascoObservation lascoObservation;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "soho.lasco_observation_lasco_observation_oid_seq", allocationSize = 1)
	@Column(name = "lasco_observation_oid", unique = true, nullable = false)
	public Integer getLascoObservationOid() {
		return this.lascoObservationOid;
	}

	public void setLascoObservationOid(Integer lascoObservationOid) {
		this.lascoObservationOid = lascoObservationOid;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "observation_oid")
	public Observation getObservation() {
		return this.observation;
	}

	public void setObservation(Observation observation) {
		this.observation = observation;
	}

	@Column(name = "fileorig")
	public String getFileorig() {
		return this.fileorig;
	}

	public void setFileorig(String fileorig) {
		this.fileorig = fileorig;
	}

	/**
	 * Lazy, so following the link loads only the row it names, on first use, not a chain of rows;
	 * it is null when raw_lasco_observation_oid is null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "raw_lasco_observation_oid")
	public LascoObservation getLascoObservation() {
		return this.lascoObservation;
	}

	public void setLascoObservation(LascoObservation lascoObservation) {
		this.lascoObservation = lascoObservation;
	}
}
