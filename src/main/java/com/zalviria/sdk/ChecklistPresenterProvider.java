/*
 * Supplies ChecklistPresenter instances by combining InjectorModule with a provider of
 * MembersInjector for ChecklistPresenter.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChecklistPresenterProvider implements Factory {
  private final InjectorModule module;

  /**
   * Read only inside get, so the injector is obtained per request rather than at construction.
   */
  private final Provider<MembersInjector<ChecklistPresenter>> injectorProvider;

  public ChecklistPresenterProvider(InjectorModule module,
      Provider<MembersInjector<ChecklistPresenter>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  public static ChecklistPresenterProvider create(InjectorModule module,
      Provider<MembersInjector<ChecklistPresenter>> injectorProvider) {
    return new ChecklistPresenterProvider(module, injectorProvider);
  }

  /**
   * The module constructs a presenter, injects its members and returns it; the not-null check
   * throws NullPointerException carrying the message if that ever yields null.
   */
  public static ChecklistPresenter provideChecklistPresenter(InjectorModule module,
      MembersInjector<ChecklistPresenter> injector) {
    return Preconditions.checkNotNull(module.provideChecklistPresenter(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChecklistPresenter get() {
    return provideChecklistPresenter(module, injectorProvider.get());
  }
}
