/*
 * Maps one row of the soho.swan_observation table to a JPA entity whose annotations sit on the
 * getters, so the getters rather than the fields define the columns. Each row points to an
 * Observation through observation_oid, and a table-level unique constraint lets each Observation
 * be linked by at most one SwanObservation. The row also holds field-of-view, exposure, coordinate
 * and category details as plain values. The key is drawn from a database sequence on insert, so
 * the full constructor leaves it unset.
 */
package esac.archive.ssa.persistence.model;

import java.io.Serializable;
import java.math.BigDecimal;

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
import javax.persistence.UniqueConstraint;

/**
 * SwanObservation SAO <-> Table Mapping
 */
@Entity
@Table(name = "swan_observation", schema = "soho", uniqueConstraints = @UniqueConstraint(columnNames = "observation_oid"))

public class SwanObservation implements Serializable {

	private Integer swanObservationOid;
	private Observation observation;
	private String positionOfFov;
	private String sizeOfFov;
	private Integer exposureCount;
	private BigDecimal exposureTimes;
	private String coordinateSystem;
	private String coordinateUnits;
	private String category;
	private String comet;

	/**
	 * JPA needs this no-argument constructor to instantiate loaded rows; every property starts
	 * null.
	 */
	public SwanObservation() {
	}

	/**
	 * Sets every mapped property except the key, which stays null until the sequence assigns it
	 * when the entity is persisted.
	 */
	public SwanObservation(Observation observation,
			String positionOfFov, String sizeOfFov, Integer exposureCount,
			BigDecimal exposureTimes,String coordinateSystem,
			String coordinateUnits,String category,String comet) {
		this.observation = observation;
		this.positionOfFov = positionOfFov;
		this.sizeOfFov = sizeOfFov;
		this.exposureCount = exposureCount;
		this.exposureTimes = exposureTimes;
		this.coordinateSystem = coordinateSystem;
		this.coordinateUnits = coordinateUnits;
		this.category = category;
		this.comet = comet;
	}

	/**
	 * The generator name links GeneratedValue to the SequenceGenerator on the same getter, which
	 * draws values from the named database sequence.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE,generator="generator")
	@SequenceGenerator(name = "generator", sequenceName = "soho.swan_observation_swan_observation_oid_seq" )
	@Column(name = "swan_observation_oid", unique = true, nullable = false)
	public Integer getSwanObservationOid() {
		return this.swanObservationOid;
	}

	public void setSwanObservationOid(Integer swanObservationOid) {
		this.swanObservationOid = swanObservationOid;
	}

	/**
	 * Lazy fetch loads the Observation only on first access, which needs an open session; the
	 * unique join column, together with the table constraint, keeps this ManyToOne association
	 * one-to-one in practice.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "observation_oid", unique = true)
	public Observation getObservation() {
		return this.observation;
	}

	public void setObservation(Observation observation) {
		this.observation = observation;
	}

	/**
	 * The length of 80 on this and the other text columns is the declared column size used when
	 * JPA generates or checks the schema.
	 */
	@Column(name = "position_of_fov", length = 80)
	public String getPositionOfFov() {
		return this.positionOfFov;
	}

	public void setPositionOfFov(String positionOfFov) {
		this.positionOfFov = positionOfFov;
	}

	@Column(name = "size_of_fov", length = 80)
	public String getSizeOfFov() {
		return this.sizeOfFov;
	}

	public void setSizeOfFov(String sizeOfFov) {
		this.sizeOfFov = sizeOfFov;
	}

	/**
	 * exposureCount is a boxed Integer, so a NULL column maps to null rather than zero.
	 */
	@Column(name = "exposure_count")
	public Integer getExposureCount() {
		return this.exposureCount;
	}

	public void setExposureCount(Integer exposureCount) {
		this.exposureCount = exposureCount;
	}

	@Column(name = "exposure_times", precision = 65535, scale = 65531)
	public BigDecimal getExposureTimes() {
		return this.exposureTimes;
	}

	public void setExposureTimes(BigDecimal exposureTimes) {
		this.exposureTimes = exposureTimes;
	}
	
	@Column(name = "coordinate_system", length = 80)
	public String getCoordinateSystem() {
		return this.coordinateSystem;
	}

	public void setCoordinateSystem(String coordinateSystem) {
		this.coordinateSystem = coordinateSystem;
	}

	@Column(name = "coordinate_units", length = 80)
	public String getCoordinateUnits() {
		return this.coordinateUnits;
	}

	public void setCoordinateUnits(String coordinateUnits) {
		this.coordinateUnits = coordinateUnits;
	}

	@Column(name = "category", length = 80)
	public String getCategory() {
		return this.category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
	
	@Column(name = "comet", length = 80)
	public String getComet() {
		return this.comet;
	}

	public void setComet(String comet) {
		this.comet = comet;
	}
}
