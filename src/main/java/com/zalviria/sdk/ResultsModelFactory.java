/*
 * Supplies an UploadBarManager for dependency injection by handing UploadModule.createResults a
 * members injector fetched from the provider on each get. Nothing is cached, so every get builds
 * and injects a fresh manager. A null result from the module makes checkNotNull throw with the
 * message given.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ResultsModelFactory implements Factory<UploadBarManager> {
  private final UploadModule module;

  private final Provider<MembersInjector<UploadBarManager>> injectorProvider;

  public ResultsModelFactory(UploadModule module,
      Provider<MembersInjector<UploadBarManager>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  public static UploadBarManager provideResults(UploadModule instance,
      MembersInjector<UploadBarManager> injector) {
    // The module call both constructs the manager and injects its members, so the returned object
    // is ready to use.
    return Preconditions.checkNotNull(instance.createResults(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResultsModelFactory create(UploadModule module,
      Provider<MembersInjector<UploadBarManager>> injectorProvider) {
    return new ResultsModelFactory(module, injectorProvider);
  }

  @Override
  public UploadBarManager get() {
    return provideResults(module, injectorProvider.get());
  }
}
