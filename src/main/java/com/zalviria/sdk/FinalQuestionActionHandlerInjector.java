/*
 * Dagger members injector for FinalQuestionActionHandler that holds eight providers. In
 * injectMembers it fills the four base-handler dependencies through InjectionHelper and the
 * handler's own public fields through its static inject methods. Most dependencies are resolved
 * once at injection time. The operation provider is handed over as is, so the handler asks it for
 * an ActionOperation on each questionnaire submission instead of holding a single one.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class FinalQuestionActionHandlerInjector implements MembersInjector<FinalQuestionActionHandler> {
  private final Provider<StateMachine> stateMachineProvider;
  private final Provider<ActionFactory> actionFactoryProvider;
  private final Provider<PresentationManager> presentationManagerProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<InnerBrowserManager> innerBrowserManagerProvider;
  /**
   * Unlike the other providers, this one is never called here; it is passed on whole to the
   * handler.
   */
  private final Provider<ActionOperation> flowOperationProvider;
  private final Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider;
  private final Provider<TaskData> studyManagerProvider;

  public FinalQuestionActionHandlerInjector(Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider, Provider<InnerBrowserManager> innerBrowserManagerProvider, Provider<ActionOperation> flowOperationProvider, Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider, Provider<TaskData> studyManagerProvider) {
    this.stateMachineProvider = stateMachineProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.presentationManagerProvider = presentationManagerProvider;
    this.loggerProvider = loggerProvider;
    this.innerBrowserManagerProvider = innerBrowserManagerProvider;
    this.flowOperationProvider = flowOperationProvider;
    this.syncHttpOperationQueueProvider = syncHttpOperationQueueProvider;
    this.studyManagerProvider = studyManagerProvider;
  }

  /**
   * Factory matching the constructor argument for argument; it stores the providers and resolves
   * nothing.
   */
  public static MembersInjector<FinalQuestionActionHandler> create(Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider, Provider<InnerBrowserManager> innerBrowserManagerProvider, Provider<ActionOperation> flowOperationProvider, Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider, Provider<TaskData> studyManagerProvider) {
    return new FinalQuestionActionHandlerInjector(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, innerBrowserManagerProvider, flowOperationProvider, syncHttpOperationQueueProvider, studyManagerProvider);
  }

  public static void injectInnerBrowserManager(FinalQuestionActionHandler instance, InnerBrowserManager innerBrowserManager) {
    instance.innerBrowserManager = innerBrowserManager;
  }

  /**
   * The queue is resolved once at injection and shared by every operation the handler enqueues.
   */
  public static void injectSyncHttpOperationQueue(FinalQuestionActionHandler instance, SyncHttpOperationQueue syncHttpOperationQueue) {
    instance.syncHttpOperationQueue = syncHttpOperationQueue;
  }

  public static void injectStudyManager(FinalQuestionActionHandler instance, TaskData studyManager) {
    instance.studyManager = studyManager;
  }

  /**
   * Receives the provider itself, not an operation, so the handler can call get() once per
   * submitQuestionnaire.
   */
  public static void injectFlowOperationProvider(FinalQuestionActionHandler instance, Provider<ActionOperation> flowOperationProvider) {
    instance.flowOperationProvider = flowOperationProvider;
  }

  @Override
  public void injectMembers(FinalQuestionActionHandler instance) {
    // DoubleCheck.lazy defers calling the state machine provider until first use and caches that
    // one result.
    InjectionHelper.injectStateMachine(instance, DoubleCheck.lazy(this.stateMachineProvider));
    InjectionHelper.injectActionFactory(instance, this.actionFactoryProvider.get());
    InjectionHelper.injectPresentationManager(instance, this.presentationManagerProvider.get());
    InjectionHelper.injectLogger(instance, this.loggerProvider.get());
    injectInnerBrowserManager(instance, this.innerBrowserManagerProvider.get());
    // Passed without get(). Each submission then sets its own action type, params and listener on
    // whatever the provider returns.
    injectFlowOperationProvider(instance, this.flowOperationProvider);
    injectSyncHttpOperationQueue(instance, this.syncHttpOperationQueueProvider.get());
    // Task data the handler reads when the activity becomes ready, for the questionnaire HTML and
    // its parameters.
    injectStudyManager(instance, this.studyManagerProvider.get());
  }
}
