/*
 * Maps a row of soho.cds_observation, which adds CDS data to one Observation through the
 * observation_oid foreign key. ICdsObservationDAO finds the row for an Observation by that key and
 * treats a second match as an error, though the many-to-one mapping itself would allow several
 * rows.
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
 * CdsObservation SAO <-> Table Mapping
 */
@Entity
@Table(name = "cds_observation", schema = "soho")
public class CdsObservation implements Serializable {

	private Integer cdsObservationOid;
	private Observation observation;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "soho.cds_observation_cds_observation_oid_seq", allocationSize = 1)
	@Column(name = "cds_observation_oid", unique = true, nullable = false)
	public Integer getCdsObservationOid() {
		return this.cdsObservationOid;
	}

	public void setCdsObservationOid(Integer cdsObservationOid) {
		this.cdsObservationOid = cdsObservationOid;
	}

	/**
	 * LAZY leaves the Observation unloaded with this row; the reference returned may be a proxy
	 * that is filled on first use, which needs the session still open.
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
