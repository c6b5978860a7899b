/*
 * Creates PresentationController objects: get fetches the members injector and defers to the
 * static provide, which calls providePresentationController.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider05 implements Factory<PresentationController> {
  private final InjectorModule module;

  private final Provider<MembersInjector<PresentationController>> provider;

  public ModuleProvider05(
      InjectorModule module,
      Provider<MembersInjector<PresentationController>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PresentationController get() {
    return provide(module, provider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same two arguments in the same order.
   */
  public static ModuleProvider05 create(
      InjectorModule module,
      Provider<MembersInjector<PresentationController>> provider) {
    return new ModuleProvider05(module, provider);
  }

  /**
   * The module's return value passes through checkNotNull, so a null becomes a
   * NullPointerException here.
   */
  public static PresentationController provide(
      InjectorModule module,
      MembersInjector<PresentationController> provider) {
    return Preconditions.checkNotNull(
        module.providePresentationController(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
