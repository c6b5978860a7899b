/*
 * Supplies PresentTransition objects to Dagger by handing the stored PresentationModule and a
 * members injector from the provider to the module's provide method.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PresentTransitionFactory implements Factory<PresentTransition> {
  private final PresentationModule module;

  private final Provider<MembersInjector<PresentTransition>> injector;

  public PresentTransitionFactory(PresentationModule module,
      Provider<MembersInjector<PresentTransition>> injector) {
    this.module = module;
    this.injector = injector;
  }

  public static PresentTransitionFactory create(
      PresentationModule module, Provider<MembersInjector<PresentTransition>> injector) {
    return new PresentTransitionFactory(module, injector);
  }

  /** Proxies {@link PresentationModule#providePresentTransition(MembersInjector)}. */
  public static PresentTransition providePresentTransition(
      PresentationModule instance, MembersInjector<PresentTransition> injector) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.providePresentTransition(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PresentTransition get() {
    // Each call pulls a fresh injector, and the module builds, injects and calls resolveActivity
    // on a new PresentTransition, so instances are never shared.
    return providePresentTransition(module, injector.get());
  }
}
