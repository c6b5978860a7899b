package com.zalviria.sdk;

import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

/**
 * Fills an InnerBrowserController's base members and its browser manager from the suppliers it is
 * built with.
 */
public final class InnerBrowserController_MembersInjector implements st<InnerBrowserController> {
  private final tb<StateMachine> navigator;

  private final tb<ActionFactory> actionBus;

  private final tb<PresentationManager> presentation;

  private final tb<Logger> logger;

  private final tb<InnerBrowserManager> innerBrowserSupplier;

  public InnerBrowserController_MembersInjector(tb<StateMachine> navigator, tb<ActionFactory> actionBus, tb<PresentationManager> presentation, tb<Logger> logger, tb<InnerBrowserManager> innerBrowserSupplier) {
    this.navigator = navigator;
    this.actionBus = actionBus;
    this.presentation = presentation;
    this.logger = logger;
    this.innerBrowserSupplier = innerBrowserSupplier;
  }

  public static st<InnerBrowserController> create(tb<StateMachine> navigator, tb<ActionFactory> actionBus, tb<PresentationManager> presentation, tb<Logger> logger, tb<InnerBrowserManager> innerBrowserSupplier) {
    return new InnerBrowserController_MembersInjector(navigator, actionBus, presentation, logger, innerBrowserSupplier);
  }

  public static void injectInnerBrowserManager(InnerBrowserController instance,
      InnerBrowserManager innerBrowserManager) {
    instance.innerBrowserManager = innerBrowserManager;
  }

  @Override
  public void a(InnerBrowserController instance) {
    // The navigator supplier goes through sv.b, unlike the other suppliers, which are read with
    // b().
    InjectionHelper.inject(instance, sv.b(this.navigator));
    InjectionHelper.inject(instance, this.actionBus.b());
    InjectionHelper.inject(instance, this.presentation.b());
    InjectionHelper.inject(instance, this.logger.b());
    // The browser manager is set last, after the base members.
    injectInnerBrowserManager(instance, this.innerBrowserSupplier.b());
  }
}
