/*
 * Supplies TooltipTaskHandler objects: get reads a MembersInjector from the provider and passes it
 * through provide to the module's provideTooltipTaskHandler.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider14 implements Factory<TooltipTaskHandler> {
  private final InjectorModule module;

  private final Provider<MembersInjector<TooltipTaskHandler>> provider;

  public ModuleProvider14(
      InjectorModule module,
      Provider<MembersInjector<TooltipTaskHandler>> provider) {
    // Kept for use on each get.
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TooltipTaskHandler get() {
    return provide(module, provider.get());
  }

  /**
   * Static alternative to the constructor with identical arguments.
   */
  public static ModuleProvider14 create(
      InjectorModule module,
      Provider<MembersInjector<TooltipTaskHandler>> provider) {
    return new ModuleProvider14(module, provider);
  }

  /**
   * checkNotNull stops a null handler from leaving this method by throwing NullPointerException
   * with the message.
   */
  public static TooltipTaskHandler provide(
      InjectorModule module,
      MembersInjector<TooltipTaskHandler> provider) {
    return Preconditions.checkNotNull(
        module.provideTooltipTaskHandler(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
