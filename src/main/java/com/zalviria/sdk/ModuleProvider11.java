/*
 * Yields StateMachine objects: get takes a MembersInjector from the provider and passes it to the
 * module's provideController, whose result is null-checked.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider11 implements Factory<StateMachine> {
  private final InjectorModule module;

  private final Provider<MembersInjector<StateMachine>> provider;

  public ModuleProvider11(
      InjectorModule module,
      Provider<MembersInjector<StateMachine>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StateMachine get() {
    // No caching here; every call goes back to the provider and the module.
    return provide(module, provider.get());
  }

  public static ModuleProvider11 create(
      InjectorModule module,
      Provider<MembersInjector<StateMachine>> provider) {
    return new ModuleProvider11(module, provider);
  }

  /**
   * A null from provideController becomes a NullPointerException with the fixed message, so get
   * never returns null.
   */
  public static StateMachine provide(
      InjectorModule module,
      MembersInjector<StateMachine> provider) {
    return Preconditions.checkNotNull(
        module.provideController(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
