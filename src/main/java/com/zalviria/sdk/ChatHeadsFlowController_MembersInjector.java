/*
 * Fills a ChatHeadsFlowController's dependencies after construction, in the Dagger MembersInjector
 * style. One Provider is held per dependency, create builds the injector from twenty providers,
 * and injectMembers pushes each value into the instance. Base controller dependencies go through
 * InjectionHelper and BaseInjector, while the chat heads manager is written straight into its
 * public field by injectChatHeadsManager. The constructor and create take the providers in one
 * positional order, and each field is best matched to its dependency by the Provider type
 * parameter rather than by its name.
 */
package com.zalviria.sdk;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class ChatHeadsFlowController_MembersInjector implements MembersInjector<ChatHeadsFlowController> {
  /**
   * This provider is wrapped with DoubleCheck.lazy at injection time. The StateMachine is
   * therefore resolved on first use and the same instance is returned afterwards, instead of being
   * created during injection.
   */
  private final Provider<StateMachine> navigator;

  private final Provider<ActionFactory> actionBus;

  private final Provider<PresentationManager> presentation;

  private final Provider<Logger> logger;

  private final Provider<NavigationManager> pageLoader;

  private final Provider<AppStateProvider> pageSelector;

  private final Provider<TaskElapsedTimeManager> taskState;

  private final Provider<TaskInfoManager> taskQueue;

  private final Provider<FaceTimeManager> faceTime;

  private final Provider<ResourceManager> taskRunner;

  private final Provider<VideoRecordManager> flowState;

  private final Provider<BlockUrlCheckManager> taskStatus;

  private final Provider<UrlInterceptManager> surveyData;

  private final Provider<Analytics> timeout;

  private final Provider<SyncHttpOperationQueue> httpQueue;

  private final Provider<TaskChronometer> layoutState;

  private final Provider<TaskData> clickHandler;

  private final Provider<ActionOperation> flowOperation;

  private final Provider<PermissionsUtils> deviceState;

  private final Provider<ChatHeadsManager> chatHeadsSupplier;

  /**
   * Only stores the providers without calling any of them, so no dependency is created until
   * injectMembers runs. A null provider is stored as is.
   */
  public ChatHeadsFlowController_MembersInjector(Provider<StateMachine> navigator, Provider<ActionFactory> actionBus, Provider<PresentationManager> presentation, Provider<Logger> logger, Provider<NavigationManager> pageLoader, Provider<AppStateProvider> pageSelector, Provider<TaskElapsedTimeManager> taskState, Provider<TaskInfoManager> taskQueue, Provider<FaceTimeManager> faceTime, Provider<ResourceManager> taskRunner, Provider<VideoRecordManager> flowState, Provider<BlockUrlCheckManager> taskStatus, Provider<UrlInterceptManager> surveyData, Provider<Analytics> timeout, Provider<SyncHttpOperationQueue> httpQueue, Provider<TaskChronometer> layoutState, Provider<TaskData> clickHandler, Provider<ActionOperation> flowOperation, Provider<PermissionsUtils> deviceState, Provider<ChatHeadsManager> chatHeadsSupplier) {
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

  /**
   * Static factory with the same parameter order as the constructor. It adds no checks of its own.
   */
  public static MembersInjector<ChatHeadsFlowController> create(Provider<StateMachine> navigator, Provider<ActionFactory> actionBus, Provider<PresentationManager> presentation, Provider<Logger> logger, Provider<NavigationManager> pageLoader, Provider<AppStateProvider> pageSelector, Provider<TaskElapsedTimeManager> taskState, Provider<TaskInfoManager> taskQueue, Provider<FaceTimeManager> faceTime, Provider<ResourceManager> taskRunner, Provider<VideoRecordManager> flowState, Provider<BlockUrlCheckManager> taskStatus, Provider<UrlInterceptManager> surveyData, Provider<Analytics> timeout, Provider<SyncHttpOperationQueue> httpQueue, Provider<TaskChronometer> layoutState, Provider<TaskData> clickHandler, Provider<ActionOperation> flowOperation, Provider<PermissionsUtils> deviceState, Provider<ChatHeadsManager> chatHeadsSupplier) {
    return new ChatHeadsFlowController_MembersInjector(navigator, actionBus, presentation, logger, pageLoader, pageSelector, taskState, taskQueue, faceTime, taskRunner, flowState, taskStatus, surveyData, timeout, httpQueue, layoutState, clickHandler, flowOperation, deviceState, chatHeadsSupplier);
  }

  /**
   * A direct field write that can be called on its own to set or replace the manager on an
   * existing controller.
   */
  public static void injectChatHeadsManager(ChatHeadsFlowController instance, ChatHeadsManager chatHeadsManager) {
    instance.chatHeadsManager = chatHeadsManager;
  }

  @Override
  public void injectMembers(ChatHeadsFlowController instance) {
    // The navigator is injected lazily; the other suppliers are read once here.
    InjectionHelper.inject(instance, DoubleCheck.lazy(this.navigator));
    InjectionHelper.inject(instance, this.actionBus.get());
    InjectionHelper.inject(instance, this.presentation.get());
    InjectionHelper.inject(instance, this.logger.get());
    // These BaseInjector calls fill the TaskStateController-level dependencies. Each overload is
    // chosen by the static argument type, and each get() runs once per injected instance.
    BaseInjector.inject(instance, this.pageLoader.get());
    BaseInjector.inject(instance, this.pageSelector.get());
    BaseInjector.inject(instance, this.taskState.get());
    BaseInjector.inject(instance, this.taskQueue.get());
    BaseInjector.inject(instance, this.faceTime.get());
    BaseInjector.inject(instance, this.taskRunner.get());
    BaseInjector.inject(instance, this.flowState.get());
    BaseInjector.inject(instance, this.taskStatus.get());
    BaseInjector.inject(instance, this.surveyData.get());
    BaseInjector.inject(instance, this.timeout.get());
    BaseInjector.inject(instance, this.httpQueue.get());
    BaseInjector.inject(instance, this.layoutState.get());
    BaseInjector.inject(instance, this.clickHandler.get());
    // Unlike its neighbours, flowOperation is handed over as the Provider itself, not as a value
    // read from it, so BaseInjector receives the supplier.
    BaseInjector.inject(instance, this.flowOperation);
    BaseInjector.inject(instance, this.deviceState.get());
    // Set last; ChatHeadsFlowController reads this field in handleAction and attachActivity, so
    // injection must finish before either is called.
    injectChatHeadsManager(instance, this.chatHeadsSupplier.get());
  }
}
