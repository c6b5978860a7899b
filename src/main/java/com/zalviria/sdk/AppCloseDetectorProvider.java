/*
 * Dagger factory that builds an AppCloseDetector. It takes a MembersInjector from its provider and
 * passes it to CoordinatorModule.provideAppCloseDetector, which constructs and injects a new
 * detector, so each get() returns a different instance.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppCloseDetectorProvider implements Factory {
  private final CoordinatorModule module;

  private final Provider<MembersInjector<AppCloseDetector>> provider;

  public AppCloseDetectorProvider(
      CoordinatorModule module,
      Provider<MembersInjector<AppCloseDetector>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AppCloseDetector proxyProvideAppCloseDetector(
      CoordinatorModule instance,
      MembersInjector<AppCloseDetector> injector) {
    // Turns a null result from the module into a NullPointerException that carries the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideAppCloseDetector(injector),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppCloseDetectorProvider create(
      CoordinatorModule module,
      Provider<MembersInjector<AppCloseDetector>> provider) {
    return new AppCloseDetectorProvider(module, provider);
  }

  public AppCloseDetector getAppCloseDetector() {
    // Fetches the injector again on each call instead of caching it.
    return proxyProvideAppCloseDetector(module, provider.get());
  }

  @Override
  public Object get() {
    return getAppCloseDetector();
  }

}
