/*
 * Factory for QuestionnaireController that leaves construction to the module's
 * provideQuestionnaireController, giving it an injector looked up from the provider on each get.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider08 implements Factory<QuestionnaireController> {
  private final InjectorModule module;

  private final Provider<MembersInjector<QuestionnaireController>> provider;

  public ModuleProvider08(
      InjectorModule module,
      Provider<MembersInjector<QuestionnaireController>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Delegates to the static provide, so both paths share the same null check.
   */
  @Override
  public QuestionnaireController get() {
    return provide(module, provider.get());
  }

  /**
   * Same as calling the constructor.
   */
  public static ModuleProvider08 create(
      InjectorModule module,
      Provider<MembersInjector<QuestionnaireController>> provider) {
    return new ModuleProvider08(module, provider);
  }

  /**
   * checkNotNull throws NullPointerException with the message if provideQuestionnaireController
   * returns null.
   */
  public static QuestionnaireController provide(
      InjectorModule module,
      MembersInjector<QuestionnaireController> provider) {
    return Preconditions.checkNotNull(
        module.provideQuestionnaireController(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
