package com.lanvotro.instrument.internal;

/**
 * The listener a node may hold for changes of its value; nothing calls it yet.
 */
public interface ValueListener {
}
