package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Supplies an UploadBarTextFiller for dependency injection by passing
 * UploadModule.createTextFiller a members injector taken from the provider on every get. No
 * instance is kept, so each get returns a newly built and injected filler. A null return from the
 * module makes checkNotNull throw.
 */
public final class UploadBarTextFillerFactory implements Factory<UploadBarTextFiller> {
  private final UploadModule module;

  private final Provider<MembersInjector<UploadBarTextFiller>> injectorProvider;

  public UploadBarTextFillerFactory(UploadModule module,
      Provider<MembersInjector<UploadBarTextFiller>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  public static UploadBarTextFiller provideTextFiller(UploadModule instance,
      MembersInjector<UploadBarTextFiller> injector) {
    // The module both creates the filler and injects resourcesManager and appContext, so fillModel
    // can be called on the result straight away.
    return Preconditions.checkNotNull(instance.createTextFiller(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UploadBarTextFillerFactory create(UploadModule module,
      Provider<MembersInjector<UploadBarTextFiller>> injectorProvider) {
    return new UploadBarTextFillerFactory(module, injectorProvider);
  }

  @Override
  public UploadBarTextFiller get() {
    return provideTextFiller(module, injectorProvider.get());
  }
}
