/*
 * Injects an InnerBrowserTaskController after construction. Twenty providers are stored;
 * injectMembers feeds the four base handler dependencies through InjectionHelper, fifteen
 * task-level dependencies through BaseInjector, and the browser manager through its own field
 * setter. The BaseInjector sequence has the same types in the same order as
 * ChatHeadsFlowController's injector; only the final dependency differs. The constructor and
 * create share one positional order.
 */
package com.zalviria.sdk;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class InnerBrowserTaskController_MembersInjector implements MembersInjector<InnerBrowserTaskController> {
  /**
   * Wrapped in DoubleCheck.lazy at injection, so the StateMachine is created on first use and the
   * same instance is returned afterwards.
   */
  private final Provider<StateMachine> navigator;

  private final Provider<ActionFactory> actionBus;

  private final Provider<PresentationManager> presentation;

  private final Provider<Logger> logger;

  /**
   * When matching a field to its BaseInjector call, go by the Provider type parameter, since the
   * field names do not follow the types.
   */
  private final Provider<NavigationManager> taskState;

  private final Provider<AppStateProvider> taskQueue;

  private final Provider<TaskElapsedTimeManager> taskRunner;

  private final Provider<TaskInfoManager> taskStatus;

  private final Provider<FaceTimeManager> faceTime;

  private final Provider<ResourceManager> taskProvider;

  private final Provider<VideoRecordManager> taskCheck;

  private final Provider<BlockUrlCheckManager> taskResult;

  private final Provider<UrlInterceptManager> surveyData;

  private final Provider<Analytics> timeout;

  private final Provider<SyncHttpOperationQueue> httpQueue;

  private final Provider<TaskChronometer> layoutState;

  private final Provider<TaskData> clickHandler;

  private final Provider<ActionOperation> flowOperation;

  private final Provider<PermissionsUtils> deviceState;

  private final Provider<InnerBrowserManager> innerBrowserSupplier;

  /**
   * Only stores references. A null provider is not rejected here and is first dereferenced in
   * injectMembers.
   */
  public InnerBrowserTaskController_MembersInjector(Provider<StateMachine> navigator, Provider<ActionFactory> actionBus, Provider<PresentationManager> presentation, Provider<Logger> logger, Provider<NavigationManager> taskState, Provider<AppStateProvider> taskQueue, Provider<TaskElapsedTimeManager> taskRunner, Provider<TaskInfoManager> taskStatus, Provider<FaceTimeManager> faceTime, Provider<ResourceManager> taskProvider, Provider<VideoRecordManager> taskCheck, Provider<BlockUrlCheckManager> taskResult, Provider<UrlInterceptManager> surveyData, Provider<Analytics> timeout, Provider<SyncHttpOperationQueue> httpQueue, Provider<TaskChronometer> layoutState, Provider<TaskData> clickHandler, Provider<ActionOperation> flowOperation, Provider<PermissionsUtils> deviceState, Provider<InnerBrowserManager> innerBrowserSupplier) {
    this.navigator = navigator;
    this.actionBus = actionBus;
    this.presentation = presentation;
    this.logger = logger;
    this.taskState = taskState;
    this.taskQueue = taskQueue;
    this.taskRunner = taskRunner;
    this.taskStatus = taskStatus;
    this.faceTime = faceTime;
    this.taskProvider = taskProvider;
    this.taskCheck = taskCheck;
    this.taskResult = taskResult;
    this.surveyData = surveyData;
    this.timeout = timeout;
    this.httpQueue = httpQueue;
    this.layoutState = layoutState;
    this.clickHandler = clickHandler;
    this.flowOperation = flowOperation;
    this.deviceState = deviceState;
    this.innerBrowserSupplier = innerBrowserSupplier;
  }

  /**
   * Same order as the constructor. Each position has a distinct Provider type, so a misordered
   * call fails to compile rather than injecting the wrong value.
   */
  public static MembersInjector<InnerBrowserTaskController> create(Provider<StateMachine> navigator, Provider<ActionFactory> actionBus, Provider<PresentationManager> presentation, Provider<Logger> logger, Provider<NavigationManager> taskState, Provider<AppStateProvider> taskQueue, Provider<TaskElapsedTimeManager> taskRunner, Provider<TaskInfoManager> taskStatus, Provider<FaceTimeManager> faceTime, Provider<ResourceManager> taskProvider, Provider<VideoRecordManager> taskCheck, Provider<BlockUrlCheckManager> taskResult, Provider<UrlInterceptManager> surveyData, Provider<Analytics> timeout, Provider<SyncHttpOperationQueue> httpQueue, Provider<TaskChronometer> layoutState, Provider<TaskData> clickHandler, Provider<ActionOperation> flowOperation, Provider<PermissionsUtils> deviceState, Provider<InnerBrowserManager> innerBrowserSupplier) {
    return new InnerBrowserTaskController_MembersInjector(navigator, actionBus, presentation, logger, taskState, taskQueue, taskRunner, taskStatus, faceTime, taskProvider, taskCheck, taskResult, surveyData, timeout, httpQueue, layoutState, clickHandler, flowOperation, deviceState, innerBrowserSupplier);
  }

  /**
   * Direct field write that can be called on its own, outside injectMembers.
   */
  public static void injectInnerBrowserManager(InnerBrowserTaskController instance,
      InnerBrowserManager innerBrowserManager) {
    instance.innerBrowserManager = innerBrowserManager;
  }

  @Override
  public void injectMembers(InnerBrowserTaskController instance) {
    // The navigator is injected lazily; the other suppliers are read once here.
    InjectionHelper.inject(instance, DoubleCheck.lazy(this.navigator));
    InjectionHelper.inject(instance, this.actionBus.get());
    InjectionHelper.inject(instance, this.presentation.get());
    InjectionHelper.inject(instance, this.logger.get());
    // The fifteen BaseInjector calls set the TaskStateController dependencies. The overload is
    // picked by argument type, so each value lands in its matching base field.
    BaseInjector.inject(instance, this.taskState.get());
    BaseInjector.inject(instance, this.taskQueue.get());
    BaseInjector.inject(instance, this.taskRunner.get());
    BaseInjector.inject(instance, this.taskStatus.get());
    BaseInjector.inject(instance, this.faceTime.get());
    BaseInjector.inject(instance, this.taskProvider.get());
    BaseInjector.inject(instance, this.taskCheck.get());
    BaseInjector.inject(instance, this.taskResult.get());
    BaseInjector.inject(instance, this.surveyData.get());
    BaseInjector.inject(instance, this.timeout.get());
    BaseInjector.inject(instance, this.httpQueue.get());
    BaseInjector.inject(instance, this.layoutState.get());
    BaseInjector.inject(instance, this.clickHandler.get());
    // flowOperation goes in as the Provider, not a value, so the base class receives the supplier
    // and gets whatever its binding yields on each get().
    BaseInjector.inject(instance, this.flowOperation);
    BaseInjector.inject(instance, this.deviceState.get());
    // Injected last. attachActivity and detachActivity dereference the browser manager, so neither
    // must run before injection completes.
    injectInnerBrowserManager(instance, this.innerBrowserSupplier.get());
  }
}
