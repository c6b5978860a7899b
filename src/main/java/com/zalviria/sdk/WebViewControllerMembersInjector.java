/*
 * Fills a WebViewController with twenty dependencies after it is constructed. It repeats the
 * nineteen shared steps of PresentationControllerMembersInjector in the same order: four base
 * fields through InjectionHelper and fifteen through BaseInjector. It then sets
 * innerBrowserManager, the one field WebViewController declares itself. The StateMachine is passed
 * as a memoized Lazy and the ActionOperation provider is passed unwrapped. The other eighteen
 * dependencies are obtained with get() during injection. Injection must finish before
 * attachActivity or detachActivity runs, because both use innerBrowserManager.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class WebViewControllerMembersInjector implements MembersInjector<WebViewController> {
  private final Provider<StateMachine> stateMachineProvider;

  private final Provider<ActionFactory> actionFactoryProvider;

  private final Provider<PresentationManager> presentationManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<AppStateProvider> appStateProvider;

  private final Provider<TaskElapsedTimeManager> taskElapsedTimeManagerProvider;

  private final Provider<TaskInfoManager> taskStateProvider;

  private final Provider<FaceTimeManager> faceTimeManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Named videoRecordManagerProvider here, where the presentation injector says
   * recordManagerProvider; both supply the VideoRecordManager passed to
   * BaseInjector.injectVideoRecordManager.
   */
  private final Provider<VideoRecordManager> videoRecordManagerProvider;

  private final Provider<BlockUrlCheckManager> blockUrlCheckManagerProvider;

  private final Provider<UrlInterceptManager> urlInterceptManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SyncHttpOperationQueue> operationQueueProvider;

  private final Provider<TaskChronometer> taskChronometerProvider;

  private final Provider<TaskData> taskDataProvider;

  /**
   * Never resolved during injection; the controller's submitQuestionnaire asks its flow operation
   * for an ActionOperation on every WebViewNext.
   */
  private final Provider<ActionOperation> actionOperationProvider;

  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  /**
   * The only provider not shared with PresentationControllerMembersInjector; it fills the public
   * innerBrowserManager field.
   */
  private final Provider<InnerBrowserManager> innerBrowserManagerProvider;

  /**
   * Stores the twenty providers only; none is called until injectMembers.
   */
  public WebViewControllerMembersInjector(Provider<StateMachine> stateMachineProvider,
      Provider<ActionFactory> actionFactoryProvider,
      Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<TaskElapsedTimeManager> taskElapsedTimeManagerProvider,
      Provider<TaskInfoManager> taskStateProvider, Provider<FaceTimeManager> faceTimeManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<VideoRecordManager> videoRecordManagerProvider,
      Provider<BlockUrlCheckManager> blockUrlCheckManagerProvider,
      Provider<UrlInterceptManager> urlInterceptManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<SyncHttpOperationQueue> operationQueueProvider,
      Provider<TaskChronometer> taskChronometerProvider,
      Provider<TaskData> taskDataProvider,
      Provider<ActionOperation> actionOperationProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<InnerBrowserManager> innerBrowserManagerProvider) {
    this.stateMachineProvider = stateMachineProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.presentationManagerProvider = presentationManagerProvider;
    this.loggerProvider = loggerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.appStateProvider = appStateProvider;
    this.taskElapsedTimeManagerProvider = taskElapsedTimeManagerProvider;
    this.taskStateProvider = taskStateProvider;
    this.faceTimeManagerProvider = faceTimeManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.videoRecordManagerProvider = videoRecordManagerProvider;
    this.blockUrlCheckManagerProvider = blockUrlCheckManagerProvider;
    this.urlInterceptManagerProvider = urlInterceptManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.operationQueueProvider = operationQueueProvider;
    this.taskChronometerProvider = taskChronometerProvider;
    this.taskDataProvider = taskDataProvider;
    this.actionOperationProvider = actionOperationProvider;
    this.permissionsUtilsProvider = permissionsUtilsProvider;
    this.innerBrowserManagerProvider = innerBrowserManagerProvider;
  }

  /**
   * Static factory that forwards to the constructor with the same twenty arguments in the same
   * order.
   */
  public static MembersInjector<WebViewController> create(
      Provider<StateMachine> stateMachineProvider,
      Provider<ActionFactory> actionFactoryProvider,
      Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<TaskElapsedTimeManager> taskElapsedTimeManagerProvider,
      Provider<TaskInfoManager> taskStateProvider, Provider<FaceTimeManager> faceTimeManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<VideoRecordManager> videoRecordManagerProvider,
      Provider<BlockUrlCheckManager> blockUrlCheckManagerProvider,
      Provider<UrlInterceptManager> urlInterceptManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<SyncHttpOperationQueue> operationQueueProvider,
      Provider<TaskChronometer> taskChronometerProvider,
      Provider<TaskData> taskDataProvider,
      Provider<ActionOperation> actionOperationProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<InnerBrowserManager> innerBrowserManagerProvider) {
    return new WebViewControllerMembersInjector(stateMachineProvider, actionFactoryProvider,
        presentationManagerProvider, loggerProvider, navigationManagerProvider, appStateProvider,
        taskElapsedTimeManagerProvider, taskStateProvider, faceTimeManagerProvider,
        resourceManagerProvider, videoRecordManagerProvider, blockUrlCheckManagerProvider,
        urlInterceptManagerProvider, analyticsProvider, operationQueueProvider,
        taskChronometerProvider, taskDataProvider, actionOperationProvider, permissionsUtilsProvider,
        innerBrowserManagerProvider);
  }

  @Override
  public void injectMembers(WebViewController instance) {
    // DoubleCheck.lazy means the StateMachine provider runs at most once, when the controller
    // first calls get(), and that instance is reused afterwards.
    InjectionHelper.injectStateMachine(instance, DoubleCheck.lazy(stateMachineProvider));
    InjectionHelper.injectActionFactory(instance, actionFactoryProvider.get());
    InjectionHelper.injectPresentationManager(instance, presentationManagerProvider.get());
    InjectionHelper.injectLogger(instance, loggerProvider.get());
    // These are the same fifteen BaseInjector calls, in the same order, as for
    // PresentationController.
    BaseInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    BaseInjector.injectAppStateProvider(instance, appStateProvider.get());
    BaseInjector.injectTaskElapsedTimeManager(instance, taskElapsedTimeManagerProvider.get());
    BaseInjector.injectTaskState(instance, taskStateProvider.get());
    BaseInjector.injectFaceTimeManager(instance, faceTimeManagerProvider.get());
    BaseInjector.injectResourceManager(instance, resourceManagerProvider.get());
    BaseInjector.injectVideoRecordManager(instance, videoRecordManagerProvider.get());
    BaseInjector.injectBlockUrlCheckManager(instance, blockUrlCheckManagerProvider.get());
    BaseInjector.injectUrlInterceptManager(instance, urlInterceptManagerProvider.get());
    BaseInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseInjector.injectSyncHttpOperationQueue(instance, operationQueueProvider.get());
    BaseInjector.injectTaskChronometer(instance, taskChronometerProvider.get());
    BaseInjector.injectTaskData(instance, taskDataProvider.get());
    // The Provider goes in as is, so each get() the controller makes later is a separate request
    // to it.
    BaseInjector.injectFlowOperation(instance, actionOperationProvider);
    BaseInjector.injectPermissionsUtils(instance, permissionsUtilsProvider.get());
    // Set last, after every shared field; WebViewController's attachActivity and detachActivity
    // depend on this field.
    setInnerBrowserManager(instance, innerBrowserManagerProvider.get());
  }

  /**
   * Plain assignment to the public field, so it can also be called directly, as in a test, to give
   * the controller another browser manager.
   */
  public static void setInnerBrowserManager(WebViewController instance, InnerBrowserManager ibm) {
    instance.innerBrowserManager = ibm;
  }
}
