package com.tortazo.dalsalio;

/**
 * Marks a collector that the SDK's React Native bridge may hand to a profiling run.
 */
public interface ReactNativeSupport {
}
