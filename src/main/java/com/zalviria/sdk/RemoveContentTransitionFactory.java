/*
 * Supplies RemoveContentTransition objects to Dagger by handing the stored PresentationModule and
 * a members injector from the provider to the module's provide method.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RemoveContentTransitionFactory implements Factory<RemoveContentTransition> {
  private final PresentationModule module;

  private final Provider<MembersInjector<RemoveContentTransition>> injector;

  public RemoveContentTransitionFactory(PresentationModule module,
      Provider<MembersInjector<RemoveContentTransition>> injector) {
    this.module = module;
    this.injector = injector;
  }

  public static RemoveContentTransitionFactory create(
      PresentationModule module, Provider<MembersInjector<RemoveContentTransition>> injector) {
    return new RemoveContentTransitionFactory(module, injector);
  }

  /** Proxies {@link PresentationModule#provideRemoveContentTransition(MembersInjector)}. */
  public static RemoveContentTransition provideRemoveContentTransition(
      PresentationModule instance, MembersInjector<RemoveContentTransition> injector) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideRemoveContentTransition(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoveContentTransition get() {
    // Each call pulls a fresh injector, and the module builds, injects and calls resolveActivity
    // on a new RemoveContentTransition, so repeated gets never share an instance.
    return provideRemoveContentTransition(module, injector.get());
  }
}
