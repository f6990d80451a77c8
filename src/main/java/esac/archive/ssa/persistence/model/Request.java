/*
 * Maps a row of controls.request that holds nothing but its sequence-generated oid. The tests
 * insert an empty instance, read the oid it was given and then delete the row by it.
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
 * Request SAO <-> Table Mapping
 */
@Entity
@Table(name = "request", schema = "controls")
public class Request implements Serializable {

	private Integer requestOid;

	/**
	 * The oid stays null until the entity is inserted. Each insert then draws one value from
	 * controls.request_request_oid_seq.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "controls.request_request_oid_seq", allocationSize = 1)
	@Column(name = "request_oid", unique = true, nullable = false)
	public Integer getRequestOid() {
		return this.requestOid;
	}

	public void setRequestOid(Integer requestOid) {
		this.requestOid = requestOid;
	}
}
