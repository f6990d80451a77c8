/*
 * Maps a row of soho.coronal_image, which describes one image file: where it lies as file_path and
 * file_name, its size, when it was observed, a resolution and the ObservingMode it was taken in.
 * Unlike the instrument observation tables, it links to an ObservingMode directly rather than to
 * an Observation.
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
 * CoronalImage SAO <-> Table Mapping
 */
@Entity
@Table(name = "coronal_image", schema = "soho")
public class CoronalImage implements Serializable {

	private Integer coronalImagesOid;
	private String filePath;
	private String fileName;
	private Long fileSize;
	private Date observationDate;
	private Integer resolution;
	private ObservingMode observingMode;

	/**
	 * The property coronalImagesOid and column coronal_images_oid are spelled in the plural,
	 * unlike the table and class, so queries and the sequence name must use that spelling.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "soho.coronal_image_coronal_images_oid_seq", allocationSize = 1)
	@Column(name = "coronal_images_oid", unique = true, nullable = false)
	public Integer getCoronalImagesOid() {
		return this.coronalImagesOid;
	}

	public void setCoronalImagesOid(Integer coronalImagesOid) {
		this.coronalImagesOid = coronalImagesOid;
	}

	@Column(name = "file_path")
	public String getFilePath() {
		return this.filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	@Column(name = "file_name")
	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * A boxed Long, so sizes beyond the range of an int fit and the column can be null.
	 */
	@Column(name = "file_size")
	public Long getFileSize() {
		return this.fileSize;
	}

	public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * TIMESTAMP keeps the time of day along with the date; DATE would drop it on store.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "observation_date")
	public Date getObservationDate() {
		return this.observationDate;
	}

	public void setObservationDate(Date observationDate) {
		this.observationDate = observationDate;
	}

	@Column(name = "resolution")
	public Integer getResolution() {
		return this.resolution;
	}

	public void setResolution(Integer resolution) {
		this.resolution = resolution;
	}

	/**
	 * Loaded lazily through observing_mode_oid; getObservingMode may return an uninitialised proxy
	 * until it is used inside a session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "observing_mode_oid")
	public ObservingMode getObservingMode() {
		return this.observingMode;
	}

	public void setObservingMode(ObservingMode observingMode) {
		this.observingMode = observingMode;
	}
}
