/*
 * Sets ServerConfig's logger field to a DoubleCheck lazy wrapper around the Logger provider, so
 * the provider is asked only on the first get and that same Logger is returned on every later
 * call.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.Lazy;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class ServerConfigInjector implements MembersInjector<ServerConfig> {
  private final Provider<Logger> loggerProvider;

  public ServerConfigInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ServerConfig> create(Provider<Logger> loggerProvider) {
    return new ServerConfigInjector(loggerProvider);
  }

  public static void setLogger(ServerConfig instance, Lazy<Logger> logger) {
    instance.logger = logger;
  }

  @Override
  public void injectMembers(ServerConfig instance) {
    setLogger(instance, DoubleCheck.lazy(loggerProvider));
  }
}
