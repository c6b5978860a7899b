/*
 * Supplies EndStudyActionHandler instances: get takes a members injector from the provider and
 * hands it to InjectorModule.provideEndStudyActionHandler via the static provide.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider01 implements Factory<EndStudyActionHandler> {
  private final InjectorModule module;

  private final Provider<MembersInjector<EndStudyActionHandler>> provider;

  public ModuleProvider01(
      InjectorModule module,
      Provider<MembersInjector<EndStudyActionHandler>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The injector provider is queried on every get, not once at construction.
   */
  @Override
  public EndStudyActionHandler get() {
    return provide(module, provider.get());
  }

  public static ModuleProvider01 create(
      InjectorModule module,
      Provider<MembersInjector<EndStudyActionHandler>> provider) {
    return new ModuleProvider01(module, provider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, so callers of
   * get never receive null.
   */
  public static EndStudyActionHandler provide(
      InjectorModule module,
      MembersInjector<EndStudyActionHandler> provider) {
    return Preconditions.checkNotNull(
        module.provideEndStudyActionHandler(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
