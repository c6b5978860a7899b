/*
 * Creates VideoQuestionHandler objects: each get pulls a MembersInjector from the provider and has
 * the module's provideVideoQuestionHandler build the handler with it.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider18 implements Factory<VideoQuestionHandler> {
  private final InjectorModule module;

  private final Provider<MembersInjector<VideoQuestionHandler>> provider;

  public ModuleProvider18(
      InjectorModule module,
      Provider<MembersInjector<VideoQuestionHandler>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Nothing is cached between calls.
   */
  @Override
  public VideoQuestionHandler get() {
    return provide(module, provider.get());
  }

  /**
   * Static factory equivalent to the public constructor.
   */
  public static ModuleProvider18 create(
      InjectorModule module,
      Provider<MembersInjector<VideoQuestionHandler>> provider) {
    return new ModuleProvider18(module, provider);
  }

  /**
   * The result is returned only when non-null; otherwise checkNotNull throws NullPointerException
   * with the message.
   */
  public static VideoQuestionHandler provide(
      InjectorModule module,
      MembersInjector<VideoQuestionHandler> provider) {
    return Preconditions.checkNotNull(
        module.provideVideoQuestionHandler(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
