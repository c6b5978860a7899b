/*
 * Supplies ShowContentTransition objects to Dagger by handing the stored PresentationModule and a
 * members injector from the provider to the module's provide method.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShowContentTransitionFactory implements Factory<ShowContentTransition> {
  private final PresentationModule module;

  private final Provider<MembersInjector<ShowContentTransition>> injector;

  public ShowContentTransitionFactory(PresentationModule module,
      Provider<MembersInjector<ShowContentTransition>> injector) {
    this.module = module;
    this.injector = injector;
  }

  public static ShowContentTransitionFactory create(
      PresentationModule module, Provider<MembersInjector<ShowContentTransition>> injector) {
    return new ShowContentTransitionFactory(module, injector);
  }

  /** Proxies {@link PresentationModule#provideShowContentTransition(MembersInjector)}. */
  public static ShowContentTransition provideShowContentTransition(
      PresentationModule instance, MembersInjector<ShowContentTransition> injector) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideShowContentTransition(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShowContentTransition get() {
    // Each call pulls a fresh injector, and the module builds, injects and calls resolveActivity
    // on a new ShowContentTransition, so instances are never shared.
    return provideShowContentTransition(module, injector.get());
  }
}
