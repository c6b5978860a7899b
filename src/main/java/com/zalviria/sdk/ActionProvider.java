/*
 * Supplies ChecklistLauncher instances: each get fetches a members injector, then the module
 * builds a new launcher, injects it and returns it.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActionProvider implements Factory {
  private final InjectorModule module;

  private final Provider<MembersInjector<ChecklistLauncher>> injectorProvider;

  public ActionProvider(InjectorModule module,
      Provider<MembersInjector<ChecklistLauncher>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  public static ActionProvider create(InjectorModule module,
      Provider<MembersInjector<ChecklistLauncher>> injectorProvider) {
    return new ActionProvider(module, injectorProvider);
  }

  /**
   * The not-null check throws NullPointerException with the given message on a null result, which
   * the shown module never produces.
   */
  public static ChecklistLauncher provideChecklistLauncher(InjectorModule module,
      MembersInjector<ChecklistLauncher> injector) {
    return Preconditions.checkNotNull(module.provideChecklistLauncher(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached here, so two get calls return two different launchers.
   */
  @Override
  public ChecklistLauncher get() {
    return provideChecklistLauncher(module, injectorProvider.get());
  }
}
