/*
 * Produces UpdateRequiredAction instances: get fetches a MembersInjector and delegates to provide,
 * which asks the module's provideUpdateRequiredAction and null-checks the answer.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider16 implements Factory<UpdateRequiredAction> {
  private final InjectorModule module;

  private final Provider<MembersInjector<UpdateRequiredAction>> provider;

  public ModuleProvider16(
      InjectorModule module,
      Provider<MembersInjector<UpdateRequiredAction>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Repeats the provider lookup and the module call each time it runs.
   */
  @Override
  public UpdateRequiredAction get() {
    return provide(module, provider.get());
  }

  public static ModuleProvider16 create(
      InjectorModule module,
      Provider<MembersInjector<UpdateRequiredAction>> provider) {
    return new ModuleProvider16(module, provider);
  }

  /**
   * A null from the module leads to a NullPointerException with the fixed message rather than a
   * null return.
   */
  public static UpdateRequiredAction provide(
      InjectorModule module,
      MembersInjector<UpdateRequiredAction> provider) {
    return Preconditions.checkNotNull(
        module.provideUpdateRequiredAction(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
