/*
 * Supplies ChatHeadsFlowController objects by handing the module's provideChatHeadsFlowController
 * a MembersInjector taken from the stored provider.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider06 implements Factory<ChatHeadsFlowController> {
  private final InjectorModule module;

  private final Provider<MembersInjector<ChatHeadsFlowController>> provider;

  public ModuleProvider06(
      InjectorModule module,
      Provider<MembersInjector<ChatHeadsFlowController>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call re-reads the provider and re-invokes the module; whether the same controller comes
   * back depends on the module.
   */
  @Override
  public ChatHeadsFlowController get() {
    return provide(module, provider.get());
  }

  public static ModuleProvider06 create(
      InjectorModule module,
      Provider<MembersInjector<ChatHeadsFlowController>> provider) {
    return new ModuleProvider06(module, provider);
  }

  /**
   * A null from the module is not passed on: checkNotNull throws NullPointerException with the
   * message.
   */
  public static ChatHeadsFlowController provide(
      InjectorModule module,
      MembersInjector<ChatHeadsFlowController> provider) {
    return Preconditions.checkNotNull(
        module.provideChatHeadsFlowController(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
