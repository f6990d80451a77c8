/*
 * Maps a row of soho.observation, the record that instrument tables such as cds_observation and
 * lasco_observation point at through observation_oid. It holds a time span from begin to end date,
 * the ObservingMode, a type, a processing level, and the file name and path. IGeneralQueryDAO
 * reports, per instrument, the earliest begin date and latest end date over these rows.
 */
package esac.archive.ssa.persistence.model;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Observation SAO <-> Table Mapping
 */
@Entity
@Table(name = "observation", schema = "soho")
public class Observation implements Serializable {

	private Integer observationOid;
	private Date beginDate;
	private Date endDate;
	private ObservingMode observingMode;
	private String observationType;
	private String fileName;
	private String filePath;
	private String processingLevel;

	/**
	 * allocationSize = 1 draws one sequence value for each insert, so the key is set only once the
	 * row is persisted and no block is reserved in memory.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "soho.observation_observation_oid_seq", allocationSize = 1)
	@Column(name = "observation_oid", unique = true, nullable = false)
	public Integer getObservationOid() {
		return this.observationOid;
	}

	public void setObservationOid(Integer observationOid) {
		this.observationOid = observationOid;
	}

	/**
	 * TIMESTAMP keeps the time of day; nothing in the mapping requires beginDate to come before
	 * endDate, and either may be null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "begin_date")
	public Date getBeginDate() {
		return this.beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "end_date")
	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * Lazy, so the ObservingMode may be an uninitialised proxy until first used inside an open
	 * session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "observing_mode_oid")
	public ObservingMode getObservingMode() {
		return this.observingMode;
	}

	public void setObservingMode(ObservingMode observingMode) {
		this.observingMode = observingMode;
	}

	@Column(name = "observation_type")
	public String getObservationType() {
		return this.observationType;
	}

	public void setObservationType(String observationType) {
		this.observationType = observationType;
	}

	@Column(name = "file_name")
	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@Column(name = "file_path")
	public String getFilePath() {
		return this.filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * Kept as a plain string, so the mapping checks no fixed set of levels.
	 */
	@Column(name = "processing_level")
	public String getProcessingLevel() {
		return this.processingLevel;
	}

	public void setProcessingLevel(String processingLevel) {
		this.processingLevel = processingLevel;
	}
}
