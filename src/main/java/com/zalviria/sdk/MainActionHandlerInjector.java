/*
 * Dagger members injector for MainActionHandler. The constructor and create only store six
 * providers. injectMembers resolves them onto a handler, putting the state machine, action
 * factory, presentation manager and logger through InjectionHelper, and writing the inner browser
 * manager and task data straight into the handler's public fields.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class MainActionHandlerInjector implements MembersInjector<MainActionHandler> {
  private final Provider<StateMachine> stateMachineProvider;
  private final Provider<ActionFactory> actionFactoryProvider;
  private final Provider<PresentationManager> presentationManagerProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<InnerBrowserManager> innerBrowserManagerProvider;
  private final Provider<TaskData> studyManagerProvider;

  public MainActionHandlerInjector(Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider, Provider<InnerBrowserManager> innerBrowserManagerProvider, Provider<TaskData> studyManagerProvider) {
    this.stateMachineProvider = stateMachineProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.presentationManagerProvider = presentationManagerProvider;
    this.loggerProvider = loggerProvider;
    this.innerBrowserManagerProvider = innerBrowserManagerProvider;
    this.studyManagerProvider = studyManagerProvider;
  }

  public static MembersInjector<MainActionHandler> create(Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider, Provider<InnerBrowserManager> innerBrowserManagerProvider, Provider<TaskData> studyManagerProvider) {
    return new MainActionHandlerInjector(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, innerBrowserManagerProvider, studyManagerProvider);
  }

  /**
   * Static and instance-free, so a field can be set on its own; the value is stored as given, null
   * included.
   */
  public static void injectInnerBrowserManager(MainActionHandler instance, InnerBrowserManager innerBrowserManager) {
    instance.innerBrowserManager = innerBrowserManager;
  }

  public static void injectStudyManager(MainActionHandler instance, TaskData studyManager) {
    instance.studyManager = studyManager;
  }

  @Override
  public void injectMembers(MainActionHandler instance) {
    // Only the state machine is wrapped in DoubleCheck.lazy, which resolves it on first use. The
    // rest are fetched here, once per injectMembers call.
    InjectionHelper.injectStateMachine(instance, DoubleCheck.lazy(this.stateMachineProvider));
    InjectionHelper.injectActionFactory(instance, this.actionFactoryProvider.get());
    InjectionHelper.injectPresentationManager(instance, this.presentationManagerProvider.get());
    InjectionHelper.injectLogger(instance, this.loggerProvider.get());
    injectInnerBrowserManager(instance, this.innerBrowserManagerProvider.get());
    // The task data set here is what handleAction consults for task type and finality when
    // choosing the next state.
    injectStudyManager(instance, this.studyManagerProvider.get());
  }
}
