/*
 * Holds a location fix's time, a separate cache time and the server-side location object, all
 * mutable through plain getters and setters, with both times starting at zero and the server at
 * null.
 */
package com.db.orm;

import com.autonavi.aps.amapapi.model.AMapLocationServer;

public final class LocationState {
	
    private long fixTime = 0l;
		private long cacheTime = 0;
    private AMapLocationServer server = null;
		
	
    public final long getFixTime() {
		    return fixTime;
    }

    public final void setFixTime(long time) {
        this.fixTime = time;
    }

    public final void setServer(AMapLocationServer loc) {
        this.server = loc;
    }

    public final AMapLocationServer getServer() {
	    return this.server;
    }
	
	public final long getCacheTime() {
		return cacheTime;
	}

	public final void setCacheTime(long cacheTime) {
		this.cacheTime = cacheTime;
	}

}
