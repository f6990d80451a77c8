/*
 * Maps a row of controls.ingest_queue, an entry that points at one ImportLog through
 * import_log_oid; the queued file's name, path and status are read from that ImportLog.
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
 * IngestQueue SAO <-> Table Mapping
 */
@Entity
@Table(name = "ingest_queue", schema = "controls")
public class IngestQueue implements Serializable {

	private Integer ingestQueueOid;
	private ImportLog importLog;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "controls.ingest_queue_ingest_queue_oid_seq", allocationSize = 1)
	@Column(name = "ingest_queue_oid", unique = true, nullable = false)
	public Integer getIngestQueueOid() {
		return this.ingestQueueOid;
	}

	public void setIngestQueueOid(Integer ingestQueueOid) {
		this.ingestQueueOid = ingestQueueOid;
	}

	/**
	 * Lazy, so the ImportLog is fetched only when first read, inside an open session; the
	 * many-to-one mapping lets several queue rows name the same ImportLog.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "import_log_oid")
	public ImportLog getImportLog() {
		return this.importLog;
	}

	public void setImportLog(ImportLog importLog) {
		this.importLog = importLog;
	}
}
