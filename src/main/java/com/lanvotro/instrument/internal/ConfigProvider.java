package com.lanvotro.instrument.internal;

public interface ConfigProvider {

    public RemoteConfig getConfig2();

}
