/*
 * Supplies PresentationManager objects to Dagger by handing the stored PresentationModule and a
 * members injector from the provider to the module's provide method.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.presentation.PresentationManager;

public final class PresentationManagerFactory implements Factory<PresentationManager> {
  private final PresentationModule module;

  private final Provider<MembersInjector<PresentationManager>> injector;

  public PresentationManagerFactory(PresentationModule module,
      Provider<MembersInjector<PresentationManager>> injector) {
    this.module = module;
    this.injector = injector;
  }

  public static PresentationManagerFactory create(
      PresentationModule module, Provider<MembersInjector<PresentationManager>> injector) {
    return new PresentationManagerFactory(module, injector);
  }

  /** Proxies {@link PresentationModule#providePresentationManager(MembersInjector)}. */
  public static PresentationManager providePresentationManager(
      PresentationModule instance, MembersInjector<PresentationManager> injector) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.providePresentationManager(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PresentationManager get() {
    // Each call pulls a fresh injector, and the module constructs and injects a new
    // PresentationManager, so two gets yield two different managers.
    return providePresentationManager(module, injector.get());
  }
}
