/*
 * Supplies ResizeTransition objects to Dagger by handing the stored PresentationModule and a
 * members injector from the provider to the module's provide method.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ResizeTransitionFactory implements Factory<ResizeTransition> {
  private final PresentationModule module;

  private final Provider<MembersInjector<ResizeTransition>> injector;

  public ResizeTransitionFactory(PresentationModule module,
      Provider<MembersInjector<ResizeTransition>> injector) {
    this.module = module;
    this.injector = injector;
  }

  public static ResizeTransitionFactory create(
      PresentationModule module, Provider<MembersInjector<ResizeTransition>> injector) {
    return new ResizeTransitionFactory(module, injector);
  }

  /** Proxies {@link PresentationModule#provideResizeTransition(MembersInjector)}. */
  public static ResizeTransition provideResizeTransition(
      PresentationModule instance, MembersInjector<ResizeTransition> injector) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideResizeTransition(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResizeTransition get() {
    // Each call pulls a fresh injector, and the module builds, injects and calls resolveActivity
    // on a new ResizeTransition, so instances are never shared.
    return provideResizeTransition(module, injector.get());
  }
}
