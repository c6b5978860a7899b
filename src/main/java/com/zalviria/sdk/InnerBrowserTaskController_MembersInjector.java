package com.zalviria.sdk;

import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

/**
 * Fills an InnerBrowserTaskController's base and task members and its browser manager from the
 * suppliers it is built with.
 */
public final class InnerBrowserTaskController_MembersInjector implements st<InnerBrowserTaskController> {
  private final tb<StateMachine> navigator;

  private final tb<ActionFactory> actionBus;

  private final tb<PresentationManager> presentation;

  private final tb<Logger> logger;

  private final tb<AutomaticTouchInterceptManager> taskState;

  private final tb<ClickStreamEventManager> taskQueue;

  private final tb<TaskElapsedTimeManager> taskRunner;

  private final tb<TaskInfoManager> taskStatus;

  private final tb<FaceTimeManager> faceTime;

  private final tb<ResourceManager> taskProvider;

  private final tb<RecordManager> taskCheck;

  private final tb<BlockUrlCheckManager> taskResult;

  private final tb<UrlInterceptManager> surveyData;

  private final tb<EventManager> timeout;

  private final tb<SyncHttpOperationQueue> httpQueue;

  private final tb<TaskChronometer> layoutState;

  private final tb<StudyManager> clickHandler;

  private final tb<ActionOperation> flowOperation;

  private final tb<PermissionsUtils> deviceState;

  private final tb<InnerBrowserManager> innerBrowserSupplier;

  /**
   * Every argument is stored as given; suppliers are only read when a() runs.
   */
  public InnerBrowserTaskController_MembersInjector(tb<StateMachine> navigator, tb<ActionFactory> actionBus, tb<PresentationManager> presentation, tb<Logger> logger, tb<AutomaticTouchInterceptManager> taskState, tb<ClickStreamEventManager> taskQueue, tb<TaskElapsedTimeManager> taskRunner, tb<TaskInfoManager> taskStatus, tb<FaceTimeManager> faceTime, tb<ResourceManager> taskProvider, tb<RecordManager> taskCheck, tb<BlockUrlCheckManager> taskResult, tb<UrlInterceptManager> surveyData, tb<EventManager> timeout, tb<SyncHttpOperationQueue> httpQueue, tb<TaskChronometer> layoutState, tb<StudyManager> clickHandler, tb<ActionOperation> flowOperation, tb<PermissionsUtils> deviceState, tb<InnerBrowserManager> innerBrowserSupplier) {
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

  public static st<InnerBrowserTaskController> create(tb<StateMachine> navigator, tb<ActionFactory> actionBus, tb<PresentationManager> presentation, tb<Logger> logger, tb<AutomaticTouchInterceptManager> taskState, tb<ClickStreamEventManager> taskQueue, tb<TaskElapsedTimeManager> taskRunner, tb<TaskInfoManager> taskStatus, tb<FaceTimeManager> faceTime, tb<ResourceManager> taskProvider, tb<RecordManager> taskCheck, tb<BlockUrlCheckManager> taskResult, tb<UrlInterceptManager> surveyData, tb<EventManager> timeout, tb<SyncHttpOperationQueue> httpQueue, tb<TaskChronometer> layoutState, tb<StudyManager> clickHandler, tb<ActionOperation> flowOperation, tb<PermissionsUtils> deviceState, tb<InnerBrowserManager> innerBrowserSupplier) {
    return new InnerBrowserTaskController_MembersInjector(navigator, actionBus, presentation, logger, taskState, taskQueue, taskRunner, taskStatus, faceTime, taskProvider, taskCheck, taskResult, surveyData, timeout, httpQueue, layoutState, clickHandler, flowOperation, deviceState, innerBrowserSupplier);
  }

  /**
   * Field setter kept static so the manager can be set without building the injector.
   */
  public static void injectInnerBrowserManager(InnerBrowserTaskController instance,
      InnerBrowserManager innerBrowserManager) {
    instance.innerBrowserManager = innerBrowserManager;
  }

  @Override
  public void a(InnerBrowserTaskController instance) {
    // The navigator supplier goes through sv.b, the others through b().
    InjectionHelper.inject(instance, sv.b(this.navigator));
    InjectionHelper.inject(instance, this.actionBus.b());
    InjectionHelper.inject(instance, this.presentation.b());
    InjectionHelper.inject(instance, this.logger.b());
    BaseInjector.inject(instance, this.taskState.b());
    BaseInjector.inject(instance, this.taskQueue.b());
    BaseInjector.inject(instance, this.taskRunner.b());
    BaseInjector.inject(instance, this.taskStatus.b());
    BaseInjector.inject(instance, this.faceTime.b());
    BaseInjector.inject(instance, this.taskProvider.b());
    BaseInjector.inject(instance, this.taskCheck.b());
    BaseInjector.inject(instance, this.taskResult.b());
    BaseInjector.inject(instance, this.surveyData.b());
    BaseInjector.inject(instance, this.timeout.b());
    BaseInjector.inject(instance, this.httpQueue.b());
    BaseInjector.inject(instance, this.layoutState.b());
    BaseInjector.inject(instance, this.clickHandler.b());
    // The ActionOperation supplier itself is passed, not one value, so each use can draw a fresh
    // operation.
    BaseInjector.inject(instance, this.flowOperation);
    BaseInjector.inject(instance, this.deviceState.b());
    // The browser manager is set last, so initRecording returns null until injection has finished.
    injectInnerBrowserManager(instance, this.innerBrowserSupplier.b());
  }
}
