package com.lanvotro.instrument.internal;

/**
 * Marks a web view that registers itself with the SDK (through Session.getInstance) instead of
 * being picked up when the SDK sees it attached.
 */
public interface TrackedWebView {
}
