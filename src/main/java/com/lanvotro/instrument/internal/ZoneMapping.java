/*
 * Holds the raw tracking interval and visibility threshold read from config. ZoneTracker
 * range-checks both before it uses them.
 */
package com.lanvotro.instrument.internal;

public final class ZoneMapping {
    private final int trackingInterval;
    private final double visibilityThreshold;

    public ZoneMapping(int trackingInterval, double threshold) {
        this.trackingInterval = trackingInterval;
        this.visibilityThreshold = threshold;
    }

    public final int getTrackingInterval() {
        return this.trackingInterval;
    }

    public final double getVisibilityThreshold() {
        return this.visibilityThreshold;
    }

}
