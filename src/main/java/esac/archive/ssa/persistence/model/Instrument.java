/*
 * Maps a row of soho.instrument, a generated key and a name; IGeneralQueryDAO reports science data
 * availability by instrument name.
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
 * Instrument SAO <-> Table Mapping
 */
@Entity
@Table(name = "instrument", schema = "soho")
public class Instrument implements Serializable {

	private Integer instrumentOid;
	private String name;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "soho.instrument_instrument_oid_seq", allocationSize = 1)
	@Column(name = "instrument_oid", unique = true, nullable = false)
	public Integer getInstrumentOid() {
		return this.instrumentOid;
	}

	public void setInstrumentOid(Integer instrumentOid) {
		this.instrumentOid = instrumentOid;
	}

	/**
	 * The mapping makes name neither unique nor required, so two rows with the same name would
	 * show up as separate instruments.
	 */
	@Column(name = "name")
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
