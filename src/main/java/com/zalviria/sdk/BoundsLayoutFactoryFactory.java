/*
 * Supplies BoundsLayoutFactory objects to Dagger. It passes the stored PresentationModule and an
 * injector to the module's provide method through the static proxy, which turns a null result into
 * a NullPointerException.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.presentation.BoundsLayoutFactory;

public final class BoundsLayoutFactoryFactory implements Factory<BoundsLayoutFactory> {

  private PresentationModule module;

  private Provider<MembersInjector<BoundsLayoutFactory>> injector;

  /** Proxies {@link PresentationModule#provideBoundsLayoutFactory(MembersInjector)}. */
  public static BoundsLayoutFactory provideBoundsLayoutFactory(
      PresentationModule instance, MembersInjector<BoundsLayoutFactory> injector) {
    return Preconditions.checkNotNull(instance.provideBoundsLayoutFactory(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BoundsLayoutFactory get() {
    // Each call fetches a fresh members injector, and the module constructs a new object, so
    // nothing is cached here.
    return provideBoundsLayoutFactory(module, injector.get());
  }

}
