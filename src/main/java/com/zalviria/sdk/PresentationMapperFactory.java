/*
 * Supplies PresentationMapper objects to Dagger by handing the stored PresentationModule and a
 * members injector from the provider to the module's provide method.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.presentation.PresentationMapper;

public final class PresentationMapperFactory implements Factory<PresentationMapper> {
  private final PresentationModule module;

  private final Provider<MembersInjector<PresentationMapper>> injector;

  public PresentationMapperFactory(PresentationModule module,
      Provider<MembersInjector<PresentationMapper>> injector) {
    this.module = module;
    this.injector = injector;
  }

  public static PresentationMapperFactory create(
      PresentationModule module, Provider<MembersInjector<PresentationMapper>> injector) {
    return new PresentationMapperFactory(module, injector);
  }

  /** Proxies {@link PresentationModule#providePresentationMapper(MembersInjector)}. */
  public static PresentationMapper providePresentationMapper(
      PresentationModule instance, MembersInjector<PresentationMapper> injector) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.providePresentationMapper(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PresentationMapper get() {
    // Each call pulls a fresh injector, and the module constructs and injects a new
    // PresentationMapper, with no resolveActivity step.
    return providePresentationMapper(module, injector.get());
  }
}
