/*
 * Holds one location record for the table "c", mapping the label, description and time to columns
 * while keeping the AMapLocation object in memory only.
 */
package com.db.orm;

import com.amap.api.location.AMapLocation;

@Table(tableName="c")
public class LocationInfo {
	public final AMapLocation getLocation() {
		return location;
	}

	

	public final void setTime(long time) {
		this.time = time;
	}

	/**
	 * Setting the location leaves the stored time unchanged, so callers must set both separately.
	 */
	public final void setLocation(AMapLocation location) {
		this.location = location;
	}

	

	public final void setDesc(String desc) {
		this.desc = desc;
	}

	

	public final String getLabel() {
		return label;
	}

	public final String getDesc() {
		return this.desc;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final long getTime() {
		return time;
	}

	// Not persisted: carries no column annotation
	private AMapLocation location;
	@Column(name="a2", type=6)
	private String label;
	@Column(name="a4", type=6)
	private String desc;
	/**
	 * This field holds zero until setTime is called.
	 */
	@Column(name="a3", type=5)
	private long time;
}
