package com.tortazo.dalsalio;

import android.location.Location;

/**
 * Per-run options of a profiling request.
 */
public class TMXProfilingOptions {
    private Location location;
    private String sessionID;

    public TMXProfilingOptions setLocation(Location location) {
        this.location = location;
        return this;
    }

    public TMXProfilingOptions setSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }

    Location getLocation() {
        return location;
    }

    String getSessionID() {
        return sessionID;
    }
}
