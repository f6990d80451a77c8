/*
 * Maps a row of controls.import_log, one imported file with its name, the path held as path_new,
 * its import status and when it was imported. The status lives in an embedded FileStatus whose
 * status column sits in this same table, so an example ImportLog can filter on it. IngestQueue
 * rows point at an ImportLog through import_log_oid.
 */
package esac.archive.ssa.persistence.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * ImportLog SAO <-> Table Mapping
 */
@Entity
@Table(name = "import_log", schema = "controls")
public class ImportLog implements Serializable {

	private Integer importLogOid;
	private String fileName;
	private String pathNew;
	private FileStatus fileStatus;
	private Date dateImported;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "controls.import_log_import_log_oid_seq", allocationSize = 1)
	@Column(name = "import_log_oid", unique = true, nullable = false)
	public Integer getImportLogOid() {
		return this.importLogOid;
	}

	public void setImportLogOid(Integer importLogOid) {
		this.importLogOid = importLogOid;
	}

	@Column(name = "file_name")
	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@Column(name = "path_new")
	public String getPathNew() {
		return this.pathNew;
	}

	public void setPathNew(String pathNew) {
		this.pathNew = pathNew;
	}

	/**
	 * The FileStatus columns are stored in import_log itself; a null FileStatus writes null there,
	 * and Hibernate loads it back as null when all its columns are null.
	 */
	@Embedded
	public FileStatus getFileStatus() {
		return this.fileStatus;
	}

	public void setFileStatus(FileStatus fileStatus) {
		this.fileStatus = fileStatus;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "date_imported")
	public Date getDateImported() {
		return this.dateImported;
	}

	public void setDateImported(Date dateImported) {
		this.dateImported = dateImported;
	}
}
