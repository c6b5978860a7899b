/*
 * Builds InnerBrowserTaskController objects: each get pulls a members injector from the provider
 * and lets the module's provideInnerBrowserTaskController construct the controller with it.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider09 implements Factory<InnerBrowserTaskController> {
  private final InjectorModule module;

  private final Provider<MembersInjector<InnerBrowserTaskController>> provider;

  public ModuleProvider09(
      InjectorModule module,
      Provider<MembersInjector<InnerBrowserTaskController>> provider) {
    // References are kept as given; no lookup happens yet.
    this.module = module;
    this.provider = provider;
  }

  @Override
  public InnerBrowserTaskController get() {
    return provide(module, provider.get());
  }

  public static ModuleProvider09 create(
      InjectorModule module,
      Provider<MembersInjector<InnerBrowserTaskController>> provider) {
    return new ModuleProvider09(module, provider);
  }

  /**
   * The null check makes a missing controller surface as a NullPointerException with a message
   * rather than as a null result from get.
   */
  public static InnerBrowserTaskController provide(
      InjectorModule module,
      MembersInjector<InnerBrowserTaskController> provider) {
    return Preconditions.checkNotNull(
        module.provideInnerBrowserTaskController(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
