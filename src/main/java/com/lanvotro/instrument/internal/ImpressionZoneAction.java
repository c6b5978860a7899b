/*
 * Immutable zone key and ratio for a node. ZoneTracker treats an empty key as removal and a
 * trailing # as a numbered key, and lets a ratio from 0.10 to 1.0 override its threshold.
 */
package com.lanvotro.instrument.internal;

public final class ImpressionZoneAction implements TrackingAction {
    private final String key;
    private final double ratio;

    public ImpressionZoneAction(String key, double ratio) {
        this.key = key;
        this.ratio = ratio;
    }

    public final String getKey() {
        return this.key;
    }

    public final double getRatio() {
        return this.ratio;
    }

    @Override
    public final String toString() {
        return "ImpressionZoneAction( " + this.key + " )";
    }

}
