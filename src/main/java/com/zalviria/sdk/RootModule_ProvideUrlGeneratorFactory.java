package com.zalviria.sdk;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RootModule_ProvideUrlGeneratorFactory implements Factory<UrlGenerator> {
  private final RootModule module;

  private final Provider<MembersInjector<UrlGenerator>> injectorProvider;

  public RootModule_ProvideUrlGeneratorFactory(RootModule module, Provider<MembersInjector<UrlGenerator>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public UrlGenerator get() {
    return module.provideUrlGenerator(injectorProvider.get());
  }

  public static RootModule_ProvideUrlGeneratorFactory create(RootModule module, Provider<MembersInjector<UrlGenerator>> injectorProvider) {
    return new RootModule_ProvideUrlGeneratorFactory(module, injectorProvider);
  }
}
