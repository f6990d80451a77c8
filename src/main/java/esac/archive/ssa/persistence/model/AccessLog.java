/*
 * Maps one row of controls.access_log to a bean whose only mapped property is its key. The key is
 * filled from a sequence when the row is inserted, and IAccessLogDAO hands out new, unsaved
 * instances.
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
 * AccessLog SAO <-> Table Mapping
 */
@Entity
@Table(name = "access_log", schema = "controls")
public class AccessLog implements Serializable {

	private Integer accessLogOid;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "controls.access_log_access_log_oid_seq", allocationSize = 1)
	@Column(name = "access_log_oid", unique = true, nullable = false)
	public Integer getAccessLogOid() {
		return this.accessLogOid;
	}

	public void setAccessLogOid(Integer accessLogOid) {
		this.accessLogOid = accessLogOid;
	}
}
