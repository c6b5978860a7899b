/*
 * Dagger members injector for PresentationFinishedActionHandler, which needs only the four
 * base-handler dependencies, so injectMembers sets nothing beyond what InjectionHelper writes.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

/**
 * Has no static per-field setters, since the handler declares no injected fields of its own.
 */
public final class PresentationFinishedActionHandlerInjector implements MembersInjector<PresentationFinishedActionHandler> {
  private final Provider<StateMachine> stateMachineProvider;
  private final Provider<ActionFactory> actionFactoryProvider;
  private final Provider<PresentationManager> presentationManagerProvider;
  private final Provider<Logger> loggerProvider;

  public PresentationFinishedActionHandlerInjector(Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider) {
    this.stateMachineProvider = stateMachineProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.presentationManagerProvider = presentationManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Stores the four providers; none is called until injectMembers runs.
   */
  public static MembersInjector<PresentationFinishedActionHandler> create(Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider) {
    return new PresentationFinishedActionHandlerInjector(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider);
  }

  @Override
  public void injectMembers(PresentationFinishedActionHandler instance) {
    // The state machine goes in behind DoubleCheck.lazy and is looked up once, on first use. The
    // action factory, presentation manager and logger are taken from their providers immediately,
    // once per injectMembers call.
    InjectionHelper.injectStateMachine(instance, DoubleCheck.lazy(this.stateMachineProvider));
    InjectionHelper.injectActionFactory(instance, this.actionFactoryProvider.get());
    InjectionHelper.injectPresentationManager(instance, this.presentationManagerProvider.get());
    InjectionHelper.injectLogger(instance, this.loggerProvider.get());
  }
}
