/*
 * Dagger factory that builds a CheckStorageStep. It passes a MembersInjector from its provider to
 * AppModule.provideCheckStorageStep and rejects a null result, and get() repeats this on every
 * call.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.checklist.storage.CheckStorageStep;

public final class ChecklistStorageProvider implements Factory {
  private final AppModule module;

  private final Provider<MembersInjector<CheckStorageStep>> provider;

  public ChecklistStorageProvider(AppModule module,
      Provider<MembersInjector<CheckStorageStep>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ChecklistStorageProvider create(AppModule module,
      Provider<MembersInjector<CheckStorageStep>> provider) {
    return new ChecklistStorageProvider(module, provider);
  }

  /**
   * Static form that needs no factory instance. A null from the module becomes a
   * NullPointerException with the message shown.
   */
  public static CheckStorageStep proxyProvideStorage(AppModule instance,
      MembersInjector<CheckStorageStep> injector) {
    return Preconditions.checkNotNull(
        instance.provideCheckStorageStep(injector),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public CheckStorageStep getStorage() {
    // Asks the provider for a new injector on each call.
    return proxyProvideStorage(module, provider.get());
  }

  @Override
  public Object get() {
    return getStorage();
  }
}
