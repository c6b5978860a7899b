/*
 * Builds WebViewController objects by passing the module's provideWebViewController a members
 * injector obtained from the stored provider on each get call.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider02 implements Factory<WebViewController> {
  private final InjectorModule module;

  private final Provider<MembersInjector<WebViewController>> provider;

  public ModuleProvider02(
      InjectorModule module,
      Provider<MembersInjector<WebViewController>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WebViewController get() {
    return provide(module, provider.get());
  }

  /**
   * Equivalent to the public constructor.
   */
  public static ModuleProvider02 create(
      InjectorModule module,
      Provider<MembersInjector<WebViewController>> provider) {
    return new ModuleProvider02(module, provider);
  }

  /**
   * Also callable without an instance; checkNotNull turns a null from the module into a
   * NullPointerException carrying the fixed message.
   */
  public static WebViewController provide(
      InjectorModule module,
      MembersInjector<WebViewController> provider) {
    return Preconditions.checkNotNull(
        module.provideWebViewController(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
