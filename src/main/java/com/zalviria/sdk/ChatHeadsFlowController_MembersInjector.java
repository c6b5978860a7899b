package com.zalviria.sdk;

import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

/**
 * Fills a ChatHeadsFlowController's dependencies from the suppliers it is built with, one supplier
 * per dependency.
 */
public final class ChatHeadsFlowController_MembersInjector implements st<ChatHeadsFlowController> {
  private final tb<StateMachine> navigator;

  private final tb<ActionFactory> actionBus;

  private final tb<PresentationManager> presentation;

  private final tb<Logger> logger;

  private final tb<AutomaticTouchInterceptManager> pageLoader;

  private final tb<ClickStreamEventManager> pageSelector;

  private final tb<TaskElapsedTimeManager> taskState;

  private final tb<TaskInfoManager> taskQueue;

  private final tb<FaceTimeManager> faceTime;

  private final tb<ResourceManager> taskRunner;

  private final tb<RecordManager> flowState;

  private final tb<BlockUrlCheckManager> taskStatus;

  private final tb<UrlInterceptManager> surveyData;

  private final tb<EventManager> timeout;

  private final tb<SyncHttpOperationQueue> httpQueue;

  private final tb<TaskChronometer> layoutState;

  private final tb<StudyManager> clickHandler;

  private final tb<ActionOperation> flowOperation;

  private final tb<PermissionsUtils> deviceState;

  private final tb<ChatHeadsManager> chatHeadsSupplier;

  /**
   * Every argument is stored as given; suppliers are only read when a() runs.
   */
  public ChatHeadsFlowController_MembersInjector(tb<StateMachine> navigator, tb<ActionFactory> actionBus, tb<PresentationManager> presentation, tb<Logger> logger, tb<AutomaticTouchInterceptManager> pageLoader, tb<ClickStreamEventManager> pageSelector, tb<TaskElapsedTimeManager> taskState, tb<TaskInfoManager> taskQueue, tb<FaceTimeManager> faceTime, tb<ResourceManager> taskRunner, tb<RecordManager> flowState, tb<BlockUrlCheckManager> taskStatus, tb<UrlInterceptManager> surveyData, tb<EventManager> timeout, tb<SyncHttpOperationQueue> httpQueue, tb<TaskChronometer> layoutState, tb<StudyManager> clickHandler, tb<ActionOperation> flowOperation, tb<PermissionsUtils> deviceState, tb<ChatHeadsManager> chatHeadsSupplier) {
    this.navigator = navigator;
    this.actionBus = actionBus;
    this.presentation = presentation;
    this.logger = logger;
    this.pageLoader = pageLoader;
    this.pageSelector = pageSelector;
    this.taskState = taskState;
    this.taskQueue = taskQueue;
    this.faceTime = faceTime;
    this.taskRunner = taskRunner;
    this.flowState = flowState;
    this.taskStatus = taskStatus;
    this.surveyData = surveyData;
    this.timeout = timeout;
    this.httpQueue = httpQueue;
    this.layoutState = layoutState;
    this.clickHandler = clickHandler;
    this.flowOperation = flowOperation;
    this.deviceState = deviceState;
    this.chatHeadsSupplier = chatHeadsSupplier;
  }

  public static st<ChatHeadsFlowController> create(tb<StateMachine> navigator, tb<ActionFactory> actionBus, tb<PresentationManager> presentation, tb<Logger> logger, tb<AutomaticTouchInterceptManager> pageLoader, tb<ClickStreamEventManager> pageSelector, tb<TaskElapsedTimeManager> taskState, tb<TaskInfoManager> taskQueue, tb<FaceTimeManager> faceTime, tb<ResourceManager> taskRunner, tb<RecordManager> flowState, tb<BlockUrlCheckManager> taskStatus, tb<UrlInterceptManager> surveyData, tb<EventManager> timeout, tb<SyncHttpOperationQueue> httpQueue, tb<TaskChronometer> layoutState, tb<StudyManager> clickHandler, tb<ActionOperation> flowOperation, tb<PermissionsUtils> deviceState, tb<ChatHeadsManager> chatHeadsSupplier) {
    return new ChatHeadsFlowController_MembersInjector(navigator, actionBus, presentation, logger, pageLoader, pageSelector, taskState, taskQueue, faceTime, taskRunner, flowState, taskStatus, surveyData, timeout, httpQueue, layoutState, clickHandler, flowOperation, deviceState, chatHeadsSupplier);
  }

  /**
   * Field setter kept static so the manager can be set without building the injector.
   */
  public static void injectChatHeadsManager(ChatHeadsFlowController instance, ChatHeadsManager chatHeadsManager) {
    instance.chatHeadsManager = chatHeadsManager;
  }

  /**
   * Base members are filled first and the chat heads manager last, so the controller is complete
   * only after this method returns.
   */
  @Override
  public void a(ChatHeadsFlowController instance) {
    // The navigator supplier goes through sv.b rather than its own b(), unlike the other
    // suppliers.
    InjectionHelper.inject(instance, sv.b(this.navigator));
    InjectionHelper.inject(instance, this.actionBus.b());
    InjectionHelper.inject(instance, this.presentation.b());
    InjectionHelper.inject(instance, this.logger.b());
    BaseInjector.inject(instance, this.pageLoader.b());
    BaseInjector.inject(instance, this.pageSelector.b());
    BaseInjector.inject(instance, this.taskState.b());
    BaseInjector.inject(instance, this.taskQueue.b());
    BaseInjector.inject(instance, this.faceTime.b());
    BaseInjector.inject(instance, this.taskRunner.b());
    BaseInjector.inject(instance, this.flowState.b());
    BaseInjector.inject(instance, this.taskStatus.b());
    BaseInjector.inject(instance, this.surveyData.b());
    BaseInjector.inject(instance, this.timeout.b());
    BaseInjector.inject(instance, this.httpQueue.b());
    BaseInjector.inject(instance, this.layoutState.b());
    BaseInjector.inject(instance, this.clickHandler.b());
    // The ActionOperation supplier itself is handed over, not one value from it, so the receiver
    // can take a fresh operation each time.
    BaseInjector.inject(instance, this.flowOperation);
    BaseInjector.inject(instance, this.deviceState.b());
    injectChatHeadsManager(instance, this.chatHeadsSupplier.b());
  }
}
