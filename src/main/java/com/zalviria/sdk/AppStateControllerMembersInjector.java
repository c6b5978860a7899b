/*
 * Supplies an AppStateController with its sixteen dependencies once the controller exists. A
 * provider for each dependency is captured at construction. injectMembers then sets four base
 * fields through InjectionHelper and twelve controller fields through the static setters below, in
 * a fixed order. Two dependencies are handed over as dagger Lazy wrappers, the StateMachine and
 * the VideoRecordManager, so the controller obtains them only on first use. All the others are
 * obtained during injection. The setters assign AppStateController's fields directly, so those
 * fields must stay accessible from this package.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.Lazy;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class AppStateControllerMembersInjector implements MembersInjector<AppStateController> {
  private final Provider<StateMachine> stateMachineProvider;

  private final Provider<ActionFactory> actionFactoryProvider;

  private final Provider<PresentationManager> presentationManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Despite its name, this field holds the provider of AppStateProvider objects, not an app state
   * value.
   */
  private final Provider<AppStateProvider> appStateProvider;

  /**
   * Supplies TaskInfoManager instances, which end up in the controller's taskState field.
   */
  private final Provider<TaskInfoManager> taskStateProvider;

  private final Provider<VideoManager> videoManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NotificationIntentManager> notificationIntentManagerProvider;

  /**
   * Never called during injection: it is wrapped by DoubleCheck.lazy, so its get() runs the first
   * time the controller asks its Lazy for the VideoRecordManager.
   */
  private final Provider<VideoRecordManager> recordManagerProvider;

  private final Provider<TaskData> taskDataProvider;

  private final Provider<CheckListConfig> checkListConfigProvider;

  private final Provider<ApplicationUtils> applicationUtilsProvider;

  private final Provider<AppCloseDetector> appCloseDetectorProvider;

  /**
   * Stores each provider without calling it; nothing is obtained until injectMembers runs.
   */
  public AppStateControllerMembersInjector(Provider<StateMachine> stateMachineProvider,
      Provider<ActionFactory> actionFactoryProvider,
      Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AppStateProvider> appStateProvider, Provider<TaskInfoManager> taskStateProvider,
      Provider<VideoManager> videoManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<NotificationIntentManager> notificationIntentManagerProvider,
      Provider<VideoRecordManager> recordManagerProvider,
      Provider<TaskData> taskDataProvider, Provider<CheckListConfig> checkListConfigProvider,
      Provider<ApplicationUtils> applicationUtilsProvider,
      Provider<AppCloseDetector> appCloseDetectorProvider) {
    this.stateMachineProvider = stateMachineProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.presentationManagerProvider = presentationManagerProvider;
    this.loggerProvider = loggerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appStateProvider = appStateProvider;
    this.taskStateProvider = taskStateProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationIntentManagerProvider = notificationIntentManagerProvider;
    this.recordManagerProvider = recordManagerProvider;
    this.taskDataProvider = taskDataProvider;
    this.checkListConfigProvider = checkListConfigProvider;
    this.applicationUtilsProvider = applicationUtilsProvider;
    this.appCloseDetectorProvider = appCloseDetectorProvider;
  }

  /**
   * Static factory that forwards all sixteen providers to the constructor in the same order.
   */
  public static MembersInjector<AppStateController> create(
      Provider<StateMachine> stateMachineProvider,
      Provider<ActionFactory> actionFactoryProvider,
      Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AppStateProvider> appStateProvider, Provider<TaskInfoManager> taskStateProvider,
      Provider<VideoManager> videoManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<NotificationIntentManager> notificationIntentManagerProvider,
      Provider<VideoRecordManager> recordManagerProvider,
      Provider<TaskData> taskDataProvider, Provider<CheckListConfig> checkListConfigProvider,
      Provider<ApplicationUtils> applicationUtilsProvider,
      Provider<AppCloseDetector> appCloseDetectorProvider) {
    return new AppStateControllerMembersInjector(stateMachineProvider, actionFactoryProvider,
        presentationManagerProvider, loggerProvider, navigationManagerProvider,
        resourceManagerProvider, appStateProvider, taskStateProvider, videoManagerProvider,
        analyticsProvider, notificationIntentManagerProvider, recordManagerProvider, taskDataProvider,
        checkListConfigProvider, applicationUtilsProvider, appCloseDetectorProvider);
  }

  @Override
  public void injectMembers(AppStateController instance) {
    // The StateMachine is deferred: DoubleCheck.lazy calls its provider at most once, on the first
    // get() of the returned Lazy, and returns the same instance afterwards.
    InjectionHelper.injectStateMachine(instance, DoubleCheck.lazy(stateMachineProvider));
    InjectionHelper.injectActionFactory(instance, actionFactoryProvider.get());
    InjectionHelper.injectPresentationManager(instance, presentationManagerProvider.get());
    InjectionHelper.injectLogger(instance, loggerProvider.get());
    // From here each line fills a field declared on AppStateController. Each get() happens now and
    // in this order, so an exception from one provider leaves every later field unset.
    setNavigationManager(instance, navigationManagerProvider.get());
    setResourceManager(instance, resourceManagerProvider.get());
    setAppStateProvider(instance, appStateProvider.get());
    setTaskState(instance, taskStateProvider.get());
    setVideoManager(instance, videoManagerProvider.get());
    setAnalytics(instance, analyticsProvider.get());
    setNotificationIntentManager(instance, notificationIntentManagerProvider.get());
    // Unlike the lines around it, the record manager is wrapped in a Lazy. The controller receives
    // a handle rather than an instance, which is why setRecordManager takes
    // Lazy<VideoRecordManager>.
    setRecordManager(instance, DoubleCheck.lazy(recordManagerProvider));
    setTaskData(instance, taskDataProvider.get());
    setCheckListConfig(instance, checkListConfigProvider.get());
    setApplicationUtils(instance, applicationUtilsProvider.get());
    setAppCloseDetector(instance, appCloseDetectorProvider.get());
  }

  public static void setNavigationManager(AppStateController instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void setResourceManager(AppStateController instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void setAppStateProvider(AppStateController instance,
      AppStateProvider appStateProvider) {
    instance.appStateProvider = appStateProvider;
  }

  /**
   * The setter and field are named taskState, but the value is a TaskInfoManager.
   */
  public static void setTaskState(AppStateController instance, TaskInfoManager taskState) {
    instance.taskState = taskState;
  }

  public static void setVideoManager(AppStateController instance, VideoManager videoManager) {
    instance.videoManager = videoManager;
  }

  public static void setAnalytics(AppStateController instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setNotificationIntentManager(AppStateController instance,
      NotificationIntentManager notificationIntentManager) {
    instance.notificationIntentManager = notificationIntentManager;
  }

  /**
   * Stores the Lazy as is; calling get() on it obtains the VideoRecordManager from the provider on
   * that first call and reuses it afterwards.
   */
  public static void setRecordManager(AppStateController instance,
      Lazy<VideoRecordManager> recordManager) {
    instance.recordManager = recordManager;
  }

  public static void setTaskData(AppStateController instance, TaskData taskData) {
    instance.taskData = taskData;
  }

  public static void setCheckListConfig(AppStateController instance,
      CheckListConfig checkListConfig) {
    instance.checkListConfig = checkListConfig;
  }

  public static void setApplicationUtils(AppStateController instance,
      ApplicationUtils applicationUtils) {
    instance.applicationUtils = applicationUtils;
  }

  public static void setAppCloseDetector(AppStateController instance,
      AppCloseDetector appCloseDetector) {
    instance.appCloseDetector = appCloseDetector;
  }
}
