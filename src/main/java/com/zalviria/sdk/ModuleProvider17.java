/*
 * Supplies UploadBarHandler objects via the module's provideUploadBarHandler, passing it the
 * members injector obtained from the provider at each get.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider17 implements Factory<UploadBarHandler> {
  private final InjectorModule module;

  private final Provider<MembersInjector<UploadBarHandler>> provider;

  public ModuleProvider17(
      InjectorModule module,
      Provider<MembersInjector<UploadBarHandler>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Shares the static provide path, so its null check applies here too.
   */
  @Override
  public UploadBarHandler get() {
    return provide(module, provider.get());
  }

  public static ModuleProvider17 create(
      InjectorModule module,
      Provider<MembersInjector<UploadBarHandler>> provider) {
    return new ModuleProvider17(module, provider);
  }

  /**
   * checkNotNull turns a null from provideUploadBarHandler into a NullPointerException with the
   * message.
   */
  public static UploadBarHandler provide(
      InjectorModule module,
      MembersInjector<UploadBarHandler> provider) {
    return Preconditions.checkNotNull(
        module.provideUploadBarHandler(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
