/*
 * Maps each row of soho.observing_mode to an object holding a sequence-generated oid, a name and
 * the instrument the mode belongs to. The mapping annotations sit on the getters, so the
 * persistence provider uses property access and fills the object through the setters when it loads
 * a row.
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
 * ObservingMode SAO <-> Table Mapping
 */
@Entity
@Table(name = "observing_mode", schema = "soho")
public class ObservingMode implements Serializable {

	private Integer observingModeOid;
	private String name;
	private Instrument instrument;

	/**
	 * With allocationSize = 1, every insert draws exactly one value from the database sequence, so
	 * oids follow that sequence one to one.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "soho.observing_mode_observing_mode_oid_seq", allocationSize = 1)
	@Column(name = "observing_mode_oid", unique = true, nullable = false)
	public Integer getObservingModeOid() {
		return this.observingModeOid;
	}

	public void setObservingModeOid(Integer observingModeOid) {
		this.observingModeOid = observingModeOid;
	}

	@Column(name = "name")
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * With LAZY fetching, the instrument may arrive as an uninitialised proxy, so reading its
	 * fields after the session has closed can fail.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "instrument_oid")
	public Instrument getInstrument() {
		return this.instrument;
	}

	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}
}
