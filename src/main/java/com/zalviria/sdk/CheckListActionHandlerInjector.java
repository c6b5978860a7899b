/*
 * Dagger members injector that fills a CheckListActionHandler's fields from six providers. The
 * four shared base-handler dependencies go through InjectionHelper. The check-list manager and
 * inner browser manager are written straight into the handler's public fields. The constructor and
 * create only store the providers; nothing is resolved until injectMembers runs on a constructed
 * handler.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class CheckListActionHandlerInjector implements MembersInjector<CheckListActionHandler> {
  private final Provider<StateMachine> stateMachineProvider;
  private final Provider<ActionFactory> actionFactoryProvider;
  private final Provider<PresentationManager> presentationManagerProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<InnerBrowserManager> innerBrowserManagerProvider;
  private final Provider<CheckListManager> checkListManagerProvider;

  public CheckListActionHandlerInjector(Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider, Provider<InnerBrowserManager> innerBrowserManagerProvider, Provider<CheckListManager> checkListManagerProvider) {
    this.stateMachineProvider = stateMachineProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.presentationManagerProvider = presentationManagerProvider;
    this.loggerProvider = loggerProvider;
    this.innerBrowserManagerProvider = innerBrowserManagerProvider;
    this.checkListManagerProvider = checkListManagerProvider;
  }

  public static MembersInjector<CheckListActionHandler> create(Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider, Provider<InnerBrowserManager> innerBrowserManagerProvider, Provider<CheckListManager> checkListManagerProvider) {
    return new CheckListActionHandlerInjector(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, innerBrowserManagerProvider, checkListManagerProvider);
  }

  /**
   * Static, so a single field can be set without an injector instance; the value is assigned as
   * given, with no null check.
   */
  public static void injectCheckListManager(CheckListActionHandler instance, CheckListManager checkListManager) {
    instance.checkListManager = checkListManager;
  }

  public static void injectInnerBrowserManager(CheckListActionHandler instance, InnerBrowserManager innerBrowserManager) {
    instance.innerBrowserManager = innerBrowserManager;
  }

  @Override
  public void injectMembers(CheckListActionHandler instance) {
    // The state machine is wrapped in DoubleCheck.lazy, so its provider is not called until the
    // handler first asks for it, and is then called once and cached. Every other dependency is
    // fetched from its provider right here, once per injectMembers call.
    InjectionHelper.injectStateMachine(instance, DoubleCheck.lazy(this.stateMachineProvider));
    InjectionHelper.injectActionFactory(instance, this.actionFactoryProvider.get());
    InjectionHelper.injectPresentationManager(instance, this.presentationManagerProvider.get());
    InjectionHelper.injectLogger(instance, this.loggerProvider.get());
    // Subclass fields are set after the base ones. Both are plain public fields that handleAction
    // and the activity callbacks read without null checks.
    injectInnerBrowserManager(instance, this.innerBrowserManagerProvider.get());
    injectCheckListManager(instance, this.checkListManagerProvider.get());
  }
}
