/*
 * Supplies FinalQuestionActionHandler instances: get pulls a members injector from
 * injectorProvider and lets the module build, inject and return a new handler.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FinalQuestionActionHandlerProvider implements Factory {
  private final InjectorModule module;

  /**
   * Only get calls it, so constructing this provider triggers no injection work.
   */
  private final Provider<MembersInjector<FinalQuestionActionHandler>> injectorProvider;

  public FinalQuestionActionHandlerProvider(InjectorModule module,
      Provider<MembersInjector<FinalQuestionActionHandler>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  public static FinalQuestionActionHandlerProvider create(InjectorModule module,
      Provider<MembersInjector<FinalQuestionActionHandler>> injectorProvider) {
    return new FinalQuestionActionHandlerProvider(module, injectorProvider);
  }

  /**
   * Rejects a null module result with NullPointerException and the given message; with the shown
   * module each call yields a distinct handler.
   */
  public static FinalQuestionActionHandler provideFinalQuestionActionHandler(InjectorModule module,
      MembersInjector<FinalQuestionActionHandler> injector) {
    return Preconditions.checkNotNull(module.provideFinalQuestionActionHandler(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FinalQuestionActionHandler get() {
    return provideFinalQuestionActionHandler(module, injectorProvider.get());
  }
}
