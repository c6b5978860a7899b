/*
 * Injects an EndStudyActionHandler with eight dependencies after construction. Several provider
 * fields are named differently from what they supply. taskControllerProvider yields the
 * StateMachine, configProvider the ActionFactory, presentationProvider the PresentationManager,
 * eventDispatcherProvider ApplicationUtils, questionnaireProvider the SyncHttpOperationQueue, and
 * taskRequestProvider ActionOperation objects. injectMembers sets the four base fields through
 * InjectionHelper and three handler fields with instances fetched now. It then hands over the
 * ActionOperation provider itself.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class EndStudyActionHandlerMembersInjector implements MembersInjector<EndStudyActionHandler> {
  private final Provider<StateMachine> taskControllerProvider;

  private final Provider<ActionFactory> configProvider;

  private final Provider<PresentationManager> presentationProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<InnerBrowserManager> browserProvider;

  private final Provider<ApplicationUtils> eventDispatcherProvider;

  private final Provider<SyncHttpOperationQueue> questionnaireProvider;

  private final Provider<ActionOperation> taskRequestProvider;

  public EndStudyActionHandlerMembersInjector(Provider<StateMachine> taskControllerProvider,
      Provider<ActionFactory> configProvider,
      Provider<PresentationManager> presentationProvider, Provider<Logger> loggerProvider,
      Provider<InnerBrowserManager> browserProvider,
      Provider<ApplicationUtils> eventDispatcherProvider,
      Provider<SyncHttpOperationQueue> questionnaireProvider,
      Provider<ActionOperation> taskRequestProvider) {
    this.taskControllerProvider = taskControllerProvider;
    this.configProvider = configProvider;
    this.presentationProvider = presentationProvider;
    this.loggerProvider = loggerProvider;
    this.browserProvider = browserProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
    this.questionnaireProvider = questionnaireProvider;
    this.taskRequestProvider = taskRequestProvider;
  }

  public static MembersInjector<EndStudyActionHandler> create(
      Provider<StateMachine> taskControllerProvider,
      Provider<ActionFactory> configProvider,
      Provider<PresentationManager> presentationProvider, Provider<Logger> loggerProvider,
      Provider<InnerBrowserManager> browserProvider,
      Provider<ApplicationUtils> eventDispatcherProvider,
      Provider<SyncHttpOperationQueue> questionnaireProvider,
      Provider<ActionOperation> taskRequestProvider) {
    // Static factory that forwards to the constructor in the same parameter order.
    return new EndStudyActionHandlerMembersInjector(taskControllerProvider, configProvider, presentationProvider,
        loggerProvider, browserProvider, eventDispatcherProvider, questionnaireProvider,
        taskRequestProvider);
  }

  @Override
  public void injectMembers(EndStudyActionHandler instance) {
    // Only the StateMachine is wrapped by DoubleCheck.lazy; its provider runs once, on the first
    // use of the Lazy.
    InjectionHelper.injectStateMachine(instance, DoubleCheck.lazy(taskControllerProvider));
    InjectionHelper.injectActionFactory(instance, configProvider.get());
    InjectionHelper.injectPresentationManager(instance, presentationProvider.get());
    InjectionHelper.injectLogger(instance, loggerProvider.get());
    setInnerBrowserManager(instance, browserProvider.get());
    setApplicationUtils(instance, eventDispatcherProvider.get());
    setSyncHttpOperationQueue(instance, questionnaireProvider.get());
    // The provider itself is stored, not an instance. Each later get() by the handler is a
    // separate request, so it can yield a distinct ActionOperation each time, depending on how the
    // provider is bound.
    setFlowOperationProvider(instance, taskRequestProvider);
  }

  public static void setInnerBrowserManager(EndStudyActionHandler instance,
      InnerBrowserManager ibm) {
    instance.innerBrowserManager = ibm;
  }

  public static void setSyncHttpOperationQueue(EndStudyActionHandler instance,
      SyncHttpOperationQueue syncHttpOperationQueue) {
    instance.syncHttpOperationQueue = syncHttpOperationQueue;
  }

  public static void setApplicationUtils(EndStudyActionHandler instance,
      ApplicationUtils applicationUtils) {
    instance.applicationUtils = applicationUtils;
  }

  /**
   * Keeps the raw Provider, so the handler can obtain an operation whenever it needs one instead
   * of sharing one fixed at injection.
   */
  public static void setFlowOperationProvider(EndStudyActionHandler instance,
      Provider<ActionOperation> flowOperationProvider) {
    instance.flowOperationProvider = flowOperationProvider;
  }
}
