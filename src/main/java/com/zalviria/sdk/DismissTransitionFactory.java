/*
 * Supplies DismissTransition objects to Dagger by handing the stored PresentationModule and a
 * members injector from the provider to the module's provide method.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DismissTransitionFactory implements Factory<DismissTransition> {
  private final PresentationModule module;

  private final Provider<MembersInjector<DismissTransition>> injector;

  public DismissTransitionFactory(PresentationModule module,
      Provider<MembersInjector<DismissTransition>> injector) {
    this.module = module;
    this.injector = injector;
  }

  public static DismissTransitionFactory create(
      PresentationModule module, Provider<MembersInjector<DismissTransition>> injector) {
    return new DismissTransitionFactory(module, injector);
  }

  /** Proxies {@link PresentationModule#provideDismissTransition(MembersInjector)}. */
  public static DismissTransition provideDismissTransition(
      PresentationModule instance, MembersInjector<DismissTransition> injector) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideDismissTransition(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DismissTransition get() {
    // Each call pulls a fresh injector, and the module builds, injects and calls resolveActivity
    // on a new DismissTransition, so repeated gets never share an instance.
    return provideDismissTransition(module, injector.get());
  }
}
