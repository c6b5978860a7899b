/*
 * Creates InnerBrowserTaskHandler instances by giving provideInnerBrowserTaskHandler on the module
 * a members injector fetched from the provider each time get runs.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider13 implements Factory<InnerBrowserTaskHandler> {
  private final InjectorModule module;

  private final Provider<MembersInjector<InnerBrowserTaskHandler>> provider;

  public ModuleProvider13(
      InjectorModule module,
      Provider<MembersInjector<InnerBrowserTaskHandler>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Two calls mean two provider lookups and two module calls; nothing is kept between them.
   */
  @Override
  public InnerBrowserTaskHandler get() {
    return provide(module, provider.get());
  }

  public static ModuleProvider13 create(
      InjectorModule module,
      Provider<MembersInjector<InnerBrowserTaskHandler>> provider) {
    return new ModuleProvider13(module, provider);
  }

  /**
   * The module's result must be non-null; a null triggers a NullPointerException with the fixed
   * message.
   */
  public static InnerBrowserTaskHandler provide(
      InjectorModule module,
      MembersInjector<InnerBrowserTaskHandler> provider) {
    return Preconditions.checkNotNull(
        module.provideInnerBrowserTaskHandler(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
