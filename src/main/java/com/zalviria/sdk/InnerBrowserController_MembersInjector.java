/*
 * Injects an InnerBrowserController's five dependencies. The four base handler dependencies go
 * through InjectionHelper, with the StateMachine behind a caching lazy wrapper, and the browser
 * manager goes straight into its public field. create and the constructor take the providers in
 * the same order and call none of them until injectMembers.
 */
package com.zalviria.sdk;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class InnerBrowserController_MembersInjector implements MembersInjector<InnerBrowserController> {
  private final Provider<StateMachine> navigator;

  private final Provider<ActionFactory> actionBus;

  private final Provider<PresentationManager> presentation;

  private final Provider<Logger> logger;

  /**
   * Read once per injectMembers call; whether controllers share one manager depends on this
   * provider's binding.
   */
  private final Provider<InnerBrowserManager> innerBrowserSupplier;

  public InnerBrowserController_MembersInjector(Provider<StateMachine> navigator, Provider<ActionFactory> actionBus, Provider<PresentationManager> presentation, Provider<Logger> logger, Provider<InnerBrowserManager> innerBrowserSupplier) {
    this.navigator = navigator;
    this.actionBus = actionBus;
    this.presentation = presentation;
    this.logger = logger;
    this.innerBrowserSupplier = innerBrowserSupplier;
  }

  public static MembersInjector<InnerBrowserController> create(Provider<StateMachine> navigator, Provider<ActionFactory> actionBus, Provider<PresentationManager> presentation, Provider<Logger> logger, Provider<InnerBrowserManager> innerBrowserSupplier) {
    return new InnerBrowserController_MembersInjector(navigator, actionBus, presentation, logger, innerBrowserSupplier);
  }

  /**
   * Direct field write that can be used without the rest of injectMembers.
   */
  public static void injectInnerBrowserManager(InnerBrowserController instance,
      InnerBrowserManager innerBrowserManager) {
    instance.innerBrowserManager = innerBrowserManager;
  }

  @Override
  public void injectMembers(InnerBrowserController instance) {
    // The navigator is injected lazily; the other suppliers are read once here.
    InjectionHelper.inject(instance, DoubleCheck.lazy(this.navigator));
    InjectionHelper.inject(instance, this.actionBus.get());
    InjectionHelper.inject(instance, this.presentation.get());
    InjectionHelper.inject(instance, this.logger.get());
    // Runs after the base dependencies are in place. attachActivity and detachActivity dereference
    // this field, so they must not run before it is set.
    injectInnerBrowserManager(instance, this.innerBrowserSupplier.get());
  }
}
