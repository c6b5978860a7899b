package com.lanvotro.instrument.internal;

/**
 * Why a session started with replay off.
 */
public enum StartReason {
    MANUAL_API, CONFIG_DISABLED, SAMPLING
}
