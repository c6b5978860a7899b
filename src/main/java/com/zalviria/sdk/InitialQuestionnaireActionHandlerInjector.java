/*
 * Dagger members injector for InitialQuestionnaireActionHandler, with the same eight dependencies
 * as the final-question injector. injectMembers first sets the base-handler state machine, action
 * factory, presentation manager and logger through InjectionHelper, then the handler's own fields.
 * All but two are fetched from their providers once: the state machine is wrapped for lazy lookup,
 * and the operation provider is stored unresolved so each submitQuestionnaire call draws its
 * operation from it.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class InitialQuestionnaireActionHandlerInjector implements MembersInjector<InitialQuestionnaireActionHandler> {
  private final Provider<StateMachine> stateMachineProvider;
  private final Provider<ActionFactory> actionFactoryProvider;
  private final Provider<PresentationManager> presentationManagerProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<InnerBrowserManager> innerBrowserManagerProvider;
  /**
   * Held only for passing on; this class never calls it.
   */
  private final Provider<ActionOperation> flowOperationProvider;
  private final Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider;
  private final Provider<TaskData> studyManagerProvider;

  public InitialQuestionnaireActionHandlerInjector(Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider, Provider<InnerBrowserManager> innerBrowserManagerProvider, Provider<ActionOperation> flowOperationProvider, Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider, Provider<TaskData> studyManagerProvider) {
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
   * Static factory that just forwards to the constructor. It can be called before any dependency
   * exists, since no provider is used yet.
   */
  public static MembersInjector<InitialQuestionnaireActionHandler> create(Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider, Provider<InnerBrowserManager> innerBrowserManagerProvider, Provider<ActionOperation> flowOperationProvider, Provider<SyncHttpOperationQueue> syncHttpOperationQueueProvider, Provider<TaskData> studyManagerProvider) {
    return new InitialQuestionnaireActionHandlerInjector(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, innerBrowserManagerProvider, flowOperationProvider, syncHttpOperationQueueProvider, studyManagerProvider);
  }

  /**
   * These four static setters write public fields directly, so they also work for a handler built
   * outside this injector.
   */
  public static void injectInnerBrowserManager(InitialQuestionnaireActionHandler instance, InnerBrowserManager innerBrowserManager) {
    instance.innerBrowserManager = innerBrowserManager;
  }

  public static void injectSyncHttpOperationQueue(InitialQuestionnaireActionHandler instance, SyncHttpOperationQueue syncHttpOperationQueue) {
    instance.syncHttpOperationQueue = syncHttpOperationQueue;
  }

  public static void injectStudyManager(InitialQuestionnaireActionHandler instance, TaskData studyManager) {
    instance.studyManager = studyManager;
  }

  /**
   * Stores the provider, not a value; the handler calls get() itself when answers are submitted.
   */
  public static void injectFlowOperationProvider(InitialQuestionnaireActionHandler instance, Provider<ActionOperation> flowOperationProvider) {
    instance.flowOperationProvider = flowOperationProvider;
  }

  @Override
  public void injectMembers(InitialQuestionnaireActionHandler instance) {
    // Lazy wrapper: the state machine provider runs on the handler's first access, and the result
    // is reused afterwards.
    InjectionHelper.injectStateMachine(instance, DoubleCheck.lazy(this.stateMachineProvider));
    InjectionHelper.injectActionFactory(instance, this.actionFactoryProvider.get());
    InjectionHelper.injectPresentationManager(instance, this.presentationManagerProvider.get());
    InjectionHelper.injectLogger(instance, this.loggerProvider.get());
    // The browser manager resolved here is the one the handler attaches to the activity when ready
    // and releases on submission.
    injectInnerBrowserManager(instance, this.innerBrowserManagerProvider.get());
    injectFlowOperationProvider(instance, this.flowOperationProvider);
    injectSyncHttpOperationQueue(instance, this.syncHttpOperationQueueProvider.get());
    // Supplies the questionnaire HTML and parameters that are loaded into the browser once the
    // activity is ready.
    injectStudyManager(instance, this.studyManagerProvider.get());
  }
}
