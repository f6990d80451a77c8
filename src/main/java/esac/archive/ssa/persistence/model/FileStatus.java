package esac.archive.ssa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * The import status of a file, such as PENDING_IMPORT, kept in its ImportLog's row. It is
 * embedded rather than associated so that an example ImportLog filters on it.
 */
@Embeddable
public class FileStatus implements Serializable {

	private String status;

	@Column(name = "status")
	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
