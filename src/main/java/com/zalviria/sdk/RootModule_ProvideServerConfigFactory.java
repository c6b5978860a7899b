package com.zalviria.sdk;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RootModule_ProvideServerConfigFactory implements Factory<ServerConfig> {
  private final RootModule module;

  private final Provider<MembersInjector<ServerConfig>> injectorProvider;

  public RootModule_ProvideServerConfigFactory(RootModule module, Provider<MembersInjector<ServerConfig>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public ServerConfig get() {
    return module.provideServerConfig(injectorProvider.get());
  }

  public static RootModule_ProvideServerConfigFactory create(RootModule module, Provider<MembersInjector<ServerConfig>> injectorProvider) {
    return new RootModule_ProvideServerConfigFactory(module, injectorProvider);
  }
}
