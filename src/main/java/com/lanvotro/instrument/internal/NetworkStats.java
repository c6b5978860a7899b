/*
 * Holds a snapshot of connection figures and counters. Subclasses fill these in through the
 * protected fields; only the connection type has a public setter, and the rest are read through
 * getters.
 */
package com.lanvotro.instrument.internal;

import java.util.Arrays;

public class NetworkStats {

    protected int connectionType, bitrate, bandwidth, dropCount, sampleCount;
    protected int[] gcCounts;
    protected Float[] bitrateSamples;
    protected boolean active;
    protected int frameCount;

    public final void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public final int getConnectionType() {
        return connectionType;
    }

    public final int getBandwidth() {
        return bandwidth;
    }

    public final int getSampleCount() {
        return sampleCount;
    }

    public final int getBitrate() {
        return bitrate;
    }

    public final Float[] getBitrateSamples() {
        return bitrateSamples;
    }

    public final boolean isActive() {
        return active;
    }

    public final int getFrameCount() {
        return frameCount;
    }

    public final int getDropCount() {
        return dropCount;
    }

    @Override
    public String toString() {
        // connectionType is formatted through colorToRgbString, and Arrays.toString prints "null"
        // for unset arrays. frameCount, dropCount, sampleCount and active are left out of the
        // string.
        return "c=" + StringUtils.colorToRgbString(connectionType) + " br=" + bitrate + " brii=" + Arrays.toString(bitrateSamples) + " bw" + bandwidth + " gC=" + Arrays.toString(gcCounts);
    }

    public int[] getGcCounts() {
        return gcCounts;
    }
}
