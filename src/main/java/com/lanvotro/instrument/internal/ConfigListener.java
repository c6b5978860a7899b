/*
 * Callback contract for receiving an SdkConfig once it has been loaded.
 */
package com.lanvotro.instrument.internal;

public interface ConfigListener {
    void onConfigLoaded(SdkConfig config);
}
