/*
 * Maps a row of controls.data_retrieval_log, which records one retrieval request under reqid;
 * IDataRetrievalLogDAO looks rows up by that value.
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
 * DataRetrievalLog SAO <-> Table Mapping
 */
@Entity
@Table(name = "data_retrieval_log", schema = "controls")
public class DataRetrievalLog implements Serializable {

	private Integer dataRetrievalLogOid;
	private Integer reqid;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "controls.data_retrieval_log_data_retrieval_log_oid_seq", allocationSize = 1)
	@Column(name = "data_retrieval_log_oid", unique = true, nullable = false)
	public Integer getDataRetrievalLogOid() {
		return this.dataRetrievalLogOid;
	}

	public void setDataRetrievalLogOid(Integer dataRetrievalLogOid) {
		this.dataRetrievalLogOid = dataRetrievalLogOid;
	}

	/**
	 * reqid is a plain integer column, not an association, so nothing in the mapping ties it to
	 * another table or makes it unique, and it may be null.
	 */
	@Column(name = "reqid")
	public Integer getReqid() {
		return this.reqid;
	}

	public void setReqid(Integer reqid) {
		this.reqid = reqid;
	}
}
