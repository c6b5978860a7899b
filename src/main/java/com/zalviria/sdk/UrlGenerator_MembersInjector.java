package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UrlGenerator_MembersInjector implements MembersInjector<UrlGenerator> {
  private final Provider<ServerConfig> serverConfigProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public UrlGenerator_MembersInjector(Provider<ServerConfig> serverConfigProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    this.serverConfigProvider = serverConfigProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  public static MembersInjector<UrlGenerator> create(Provider<ServerConfig> serverConfigProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    return new UrlGenerator_MembersInjector(serverConfigProvider, deviceUtilsProvider);
  }

  public static void injectServerConfig(UrlGenerator instance, ServerConfig serverConfig) {
    instance.serverConfig = serverConfig;
  }

  public static void injectDeviceUtils(UrlGenerator instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  @Override
  public void injectMembers(UrlGenerator instance) {
    injectServerConfig(instance, serverConfigProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
  }
}
