package com.lanvotro.instrument.internal;

/**
 * Gives access to the LocationHeader config of the implementing object.
 */
public interface HasConfig {
    LocationHeader getConfig();
}
