/*
 * Supplies TransitionSelector objects to Dagger by handing the stored PresentationModule and a
 * members injector from the provider to the module's provide method.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransitionSelectorFactory implements Factory<TransitionSelector> {
  private final PresentationModule module;

  private final Provider<MembersInjector<TransitionSelector>> injector;

  public TransitionSelectorFactory(PresentationModule module,
      Provider<MembersInjector<TransitionSelector>> injector) {
    this.module = module;
    this.injector = injector;
  }

  public static TransitionSelectorFactory create(
      PresentationModule module, Provider<MembersInjector<TransitionSelector>> injector) {
    return new TransitionSelectorFactory(module, injector);
  }

  /** Proxies {@link PresentationModule#provideTransitionSelector(MembersInjector)}. */
  public static TransitionSelector provideTransitionSelector(
      PresentationModule instance, MembersInjector<TransitionSelector> injector) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideTransitionSelector(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TransitionSelector get() {
    // Each call pulls a fresh injector, and the module constructs and injects a new
    // TransitionSelector, with no resolveActivity step.
    return provideTransitionSelector(module, injector.get());
  }
}
