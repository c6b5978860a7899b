/*
 * Fills a PresentationController with nineteen dependencies after it is constructed. The providers
 * are captured once. Each injectMembers call sets four base fields through InjectionHelper and
 * fifteen task-state fields through BaseInjector, in the order declared here. Only the
 * StateMachine is given as a memoized Lazy, and only the ActionOperation is given as a raw
 * Provider. The other seventeen are fetched with get() during injection. PresentationController
 * declares no fields of its own, so every value reaches it through these shared helper routines.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class PresentationControllerMembersInjector implements MembersInjector<PresentationController> {
  private final Provider<StateMachine> stateMachineProvider;

  private final Provider<ActionFactory> actionFactoryProvider;

  private final Provider<PresentationManager> presentationManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<AppStateProvider> appStateProvider;

  private final Provider<TaskElapsedTimeManager> taskElapsedTimeManagerProvider;

  /**
   * Supplies TaskInfoManager objects for BaseInjector.injectTaskState; the field name follows the
   * injected member, not the type.
   */
  private final Provider<TaskInfoManager> taskStateProvider;

  private final Provider<FaceTimeManager> faceTimeManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<VideoRecordManager> recordManagerProvider;

  private final Provider<BlockUrlCheckManager> blockUrlCheckManagerProvider;

  private final Provider<UrlInterceptManager> urlInterceptManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SyncHttpOperationQueue> operationQueueProvider;

  private final Provider<TaskChronometer> taskChronometerProvider;

  private final Provider<TaskData> taskDataProvider;

  /**
   * Passed into the controller as a provider: injectMembers never calls get() on it.
   */
  private final Provider<ActionOperation> actionOperationProvider;

  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  /**
   * Only stores the nineteen providers; no dependency is obtained here.
   */
  public PresentationControllerMembersInjector(Provider<StateMachine> stateMachineProvider,
      Provider<ActionFactory> actionFactoryProvider,
      Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<TaskElapsedTimeManager> taskElapsedTimeManagerProvider,
      Provider<TaskInfoManager> taskStateProvider, Provider<FaceTimeManager> faceTimeManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<VideoRecordManager> recordManagerProvider,
      Provider<BlockUrlCheckManager> blockUrlCheckManagerProvider,
      Provider<UrlInterceptManager> urlInterceptManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<SyncHttpOperationQueue> operationQueueProvider,
      Provider<TaskChronometer> taskChronometerProvider,
      Provider<TaskData> taskDataProvider,
      Provider<ActionOperation> actionOperationProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider) {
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
    this.recordManagerProvider = recordManagerProvider;
    this.blockUrlCheckManagerProvider = blockUrlCheckManagerProvider;
    this.urlInterceptManagerProvider = urlInterceptManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.operationQueueProvider = operationQueueProvider;
    this.taskChronometerProvider = taskChronometerProvider;
    this.taskDataProvider = taskDataProvider;
    this.actionOperationProvider = actionOperationProvider;
    this.permissionsUtilsProvider = permissionsUtilsProvider;
  }

  /**
   * Static factory that matches the constructor's parameter order one for one.
   */
  public static MembersInjector<PresentationController> create(
      Provider<StateMachine> stateMachineProvider,
      Provider<ActionFactory> actionFactoryProvider,
      Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<TaskElapsedTimeManager> taskElapsedTimeManagerProvider,
      Provider<TaskInfoManager> taskStateProvider, Provider<FaceTimeManager> faceTimeManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<VideoRecordManager> recordManagerProvider,
      Provider<BlockUrlCheckManager> blockUrlCheckManagerProvider,
      Provider<UrlInterceptManager> urlInterceptManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<SyncHttpOperationQueue> operationQueueProvider,
      Provider<TaskChronometer> taskChronometerProvider,
      Provider<TaskData> taskDataProvider,
      Provider<ActionOperation> actionOperationProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider) {
    return new PresentationControllerMembersInjector(stateMachineProvider, actionFactoryProvider,
        presentationManagerProvider, loggerProvider, navigationManagerProvider, appStateProvider,
        taskElapsedTimeManagerProvider, taskStateProvider, faceTimeManagerProvider,
        resourceManagerProvider, recordManagerProvider, blockUrlCheckManagerProvider,
        urlInterceptManagerProvider, analyticsProvider, operationQueueProvider,
        taskChronometerProvider, taskDataProvider, actionOperationProvider, permissionsUtilsProvider);
  }

  @Override
  public void injectMembers(PresentationController instance) {
    // The StateMachine arrives as a DoubleCheck Lazy. Its provider runs once, on the controller's
    // first get(), and later get() calls return that same object.
    InjectionHelper.injectStateMachine(instance, DoubleCheck.lazy(stateMachineProvider));
    InjectionHelper.injectActionFactory(instance, actionFactoryProvider.get());
    InjectionHelper.injectPresentationManager(instance, presentationManagerProvider.get());
    InjectionHelper.injectLogger(instance, loggerProvider.get());
    // WebViewControllerMembersInjector makes these same fifteen BaseInjector calls in the same
    // order, so the two lists must change together for both controllers to receive the shared
    // fields alike.
    BaseInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    BaseInjector.injectAppStateProvider(instance, appStateProvider.get());
    BaseInjector.injectTaskElapsedTimeManager(instance, taskElapsedTimeManagerProvider.get());
    BaseInjector.injectTaskState(instance, taskStateProvider.get());
    BaseInjector.injectFaceTimeManager(instance, faceTimeManagerProvider.get());
    BaseInjector.injectResourceManager(instance, resourceManagerProvider.get());
    // Here the VideoRecordManager is fetched right away, whereas AppStateControllerMembersInjector
    // wraps it in a Lazy.
    BaseInjector.injectVideoRecordManager(instance, recordManagerProvider.get());
    BaseInjector.injectBlockUrlCheckManager(instance, blockUrlCheckManagerProvider.get());
    BaseInjector.injectUrlInterceptManager(instance, urlInterceptManagerProvider.get());
    BaseInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseInjector.injectSyncHttpOperationQueue(instance, operationQueueProvider.get());
    BaseInjector.injectTaskChronometer(instance, taskChronometerProvider.get());
    BaseInjector.injectTaskData(instance, taskDataProvider.get());
    // The Provider is passed unwrapped, matching WebViewController, whose submitQuestionnaire
    // calls get() on its flow operation for each submission.
    BaseInjector.injectFlowOperation(instance, actionOperationProvider);
    // Each provider is called at most once per injectMembers call. An exception from any get()
    // stops injection and leaves the remaining fields unset.
    BaseInjector.injectPermissionsUtils(instance, permissionsUtilsProvider.get());
  }
}
