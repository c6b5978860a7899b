/*
 * Supplies InitialQuestionnaireActionHandler instances; construction only stores the module and
 * injector provider, and each get asks for an injector, has the module create and inject a
 * handler, and returns it.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InitialQuestionnaireActionHandlerProvider implements Factory {
  private final InjectorModule module;

  private final Provider<MembersInjector<InitialQuestionnaireActionHandler>> injectorProvider;

  public InitialQuestionnaireActionHandlerProvider(InjectorModule module,
      Provider<MembersInjector<InitialQuestionnaireActionHandler>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  public static InitialQuestionnaireActionHandlerProvider create(InjectorModule module,
      Provider<MembersInjector<InitialQuestionnaireActionHandler>> injectorProvider) {
    return new InitialQuestionnaireActionHandlerProvider(module, injectorProvider);
  }

  /**
   * Static entry for callers that already hold an injector; wraps the module call in a not-null
   * check that throws NullPointerException with the message, which the shown module never
   * triggers.
   */
  public static InitialQuestionnaireActionHandler provideInitialQuestionnaireActionHandler(InjectorModule module,
      MembersInjector<InitialQuestionnaireActionHandler> injector) {
    return Preconditions.checkNotNull(module.provideInitialQuestionnaireActionHandler(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new handler on every call.
   */
  @Override
  public InitialQuestionnaireActionHandler get() {
    return provideInitialQuestionnaireActionHandler(module, injectorProvider.get());
  }
}
