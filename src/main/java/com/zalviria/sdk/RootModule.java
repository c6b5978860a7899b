package com.zalviria.sdk;

import dagger.MembersInjector;

/**
 * Provides the server settings and the address builder. The two flags are kept as the
 * Coordinator hands them in; no provider reads them.
 */
public final class RootModule {
  private final boolean debug;
  private final boolean production;

  public RootModule() {
    this(false, true);
  }

  public RootModule(boolean debug, boolean production) {
    this.debug = debug;
    this.production = production;
  }

  public ServerConfig provideServerConfig(MembersInjector<ServerConfig> injector) {
    ServerConfig serverConfig = new ServerConfig();
    injector.injectMembers(serverConfig);
    return serverConfig;
  }

  public UrlGenerator provideUrlGenerator(MembersInjector<UrlGenerator> injector) {
    UrlGenerator urlGenerator = new UrlGenerator();
    injector.injectMembers(urlGenerator);
    return urlGenerator;
  }
}
