package com.lanvotro.instrument.internal;

/**
 * Gives access to the event dispatcher config of the implementing object.
 */
public interface HasConfig {
    EventDispatcher2 getConfig();
}
