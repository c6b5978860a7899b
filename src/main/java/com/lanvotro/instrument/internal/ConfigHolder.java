package com.lanvotro.instrument.internal;

/**
 * Provides the cache manager and an enabled flag.
 */
public interface ConfigHolder {
    /**
     * Whether the holder is enabled.
     */
    boolean isEnabled2();

    CacheManager getSettings();
}
