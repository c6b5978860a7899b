/*
 * Declares the single accessor through which callers obtain the current SdkConfig.
 */
package com.lanvotro.instrument.internal;

public interface ConfigProvider {

    public SdkConfig getConfig2();

}
