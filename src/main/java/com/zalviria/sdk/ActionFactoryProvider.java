/*
 * Supplies ActionFactory instances: get fetches a members injector from its provider and passes
 * it, with the module, to the static provide method, which has the module build and inject a new
 * factory.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActionFactoryProvider implements Factory {
  private final InjectorModule module;

  private final Provider<MembersInjector<ActionFactory>> injectorProvider;

  public ActionFactoryProvider(InjectorModule module,
      Provider<MembersInjector<ActionFactory>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  public static ActionFactoryProvider create(InjectorModule module,
      Provider<MembersInjector<ActionFactory>> injectorProvider) {
    return new ActionFactoryProvider(module, injectorProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null; the shown
   * module always returns a new object, so the check does not fire.
   */
  public static ActionFactory provideActionFactory(InjectorModule module,
      MembersInjector<ActionFactory> injector) {
    return Preconditions.checkNotNull(module.provideActionFactory(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ActionFactory get() {
    return provideActionFactory(module, injectorProvider.get());
  }
}
