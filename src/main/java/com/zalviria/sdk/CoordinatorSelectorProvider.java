/*
 * Dagger factory that builds a CoordinatorSelector by passing a MembersInjector from its provider
 * to CoordinatorModule.provideCoordinatorSelector. Because the module constructs a new selector
 * each time, every get() returns a separate selector with its own Lazy coordinator holders.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CoordinatorSelectorProvider implements Factory {
  private final CoordinatorModule module;

  private final Provider<MembersInjector<CoordinatorSelector>> provider;

  public CoordinatorSelectorProvider(
      CoordinatorModule module,
      Provider<MembersInjector<CoordinatorSelector>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CoordinatorSelector proxyProvideCoordinatorSelector(
      CoordinatorModule instance,
      MembersInjector<CoordinatorSelector> injector) {
    // Turns a null result from the module into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideCoordinatorSelector(injector),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoordinatorSelectorProvider create(
      CoordinatorModule module,
      Provider<MembersInjector<CoordinatorSelector>> provider) {
    return new CoordinatorSelectorProvider(module, provider);
  }

  public CoordinatorSelector getCoordinatorSelector() {
    // A new injector is requested from the provider for each selector.
    return proxyProvideCoordinatorSelector(module, provider.get());
  }

  @Override
  public Object get() {
    return getCoordinatorSelector();
  }

}
