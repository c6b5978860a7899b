/*
 * Fills a StateMachine's dependency fields from eighteen javax.inject providers, in the shape
 * Dagger uses for member injection. The constructor or create captures the providers once; each
 * injectMembers call then asks every provider but the check-list one for a value and hands it to a
 * static setter that writes one StateMachine field. The check-list manager is instead wrapped in a
 * memoizing Lazy, so its provider runs only when the state machine first reads it. Because the
 * setters write fields directly, those StateMachine fields must be reachable from this package.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.Lazy;
import javax.inject.Provider;
import android.content.Context;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class ControllerMembersInjector implements MembersInjector<StateMachine> {
  /**
   * Provider fields mirror the constructor parameters one for one and are read again on every
   * injectMembers call; no value is cached here, so whether two state machines share an object
   * depends on each provider.
   */
  private final Provider<StateProviderRegistry> stateProviderRegistryProvider;

  /**
   * Supplies the TaskData that setStudyManager stores in StateMachine.studyManager.
   */
  private final Provider<TaskData> studyManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<InnerBrowserManager> innerBrowserManagerProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PresentationManager> presentationManagerProvider;

  private final Provider<SyncHttpOperationQueue> operationQueueProvider;

  private final Provider<PermissionsUtils> permissionsUtilsProvider;

  private final Provider<ApplicationUtils> applicationUtilsProvider;

  private final Provider<TaskInfoManager> taskInfoManagerProvider;

  /**
   * Never asked for a value directly; injectMembers wraps it in DoubleCheck.lazy so the
   * CheckListManager is created on first use.
   */
  private final Provider<CheckListManager> checkListManagerProvider;

  private final Provider<FaceTimeManager> faceTimeManagerProvider;

  /**
   * Supplies the SurveyManager that ends up in StateMachine.queueManager.
   */
  private final Provider<SurveyManager> packetQueueManagerProvider;

  private final Provider<SystemInformationPacket> systemInformationPacketProvider;

  private final Provider<ActionFactory> actionFactoryProvider;

  private final Provider<CoordinatorSelector> coordinatorSelectorProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs, so building the
   * injector triggers no provider work.
   */
  public ControllerMembersInjector(
      Provider<StateProviderRegistry> stateProviderRegistryProvider,
      Provider<TaskData> studyManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<InnerBrowserManager> innerBrowserManagerProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<PresentationManager> presentationManagerProvider,
      Provider<SyncHttpOperationQueue> operationQueueProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<ApplicationUtils> applicationUtilsProvider,
      Provider<TaskInfoManager> taskInfoManagerProvider,
      Provider<CheckListManager> checkListManagerProvider,
      Provider<FaceTimeManager> faceTimeManagerProvider,
      Provider<SurveyManager> packetQueueManagerProvider,
      Provider<SystemInformationPacket> systemInformationPacketProvider,
      Provider<ActionFactory> actionFactoryProvider,
      Provider<CoordinatorSelector> coordinatorSelectorProvider) {
    this.stateProviderRegistryProvider = stateProviderRegistryProvider;
    this.studyManagerProvider = studyManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.innerBrowserManagerProvider = innerBrowserManagerProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.presentationManagerProvider = presentationManagerProvider;
    this.operationQueueProvider = operationQueueProvider;
    this.permissionsUtilsProvider = permissionsUtilsProvider;
    this.applicationUtilsProvider = applicationUtilsProvider;
    this.taskInfoManagerProvider = taskInfoManagerProvider;
    this.checkListManagerProvider = checkListManagerProvider;
    this.faceTimeManagerProvider = faceTimeManagerProvider;
    this.packetQueueManagerProvider = packetQueueManagerProvider;
    this.systemInformationPacketProvider = systemInformationPacketProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.coordinatorSelectorProvider = coordinatorSelectorProvider;
  }

  /**
   * Same as the constructor but typed as MembersInjector of StateMachine; each parameter has a
   * distinct generic type, so passing providers in the wrong order fails to compile, and every
   * call returns a new injector.
   */
  public static MembersInjector<StateMachine> create(
      Provider<StateProviderRegistry> stateProviderRegistryProvider,
      Provider<TaskData> studyManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<InnerBrowserManager> innerBrowserManagerProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider,
      Provider<PresentationManager> presentationManagerProvider,
      Provider<SyncHttpOperationQueue> operationQueueProvider,
      Provider<PermissionsUtils> permissionsUtilsProvider,
      Provider<ApplicationUtils> applicationUtilsProvider,
      Provider<TaskInfoManager> taskInfoManagerProvider,
      Provider<CheckListManager> checkListManagerProvider,
      Provider<FaceTimeManager> faceTimeManagerProvider,
      Provider<SurveyManager> packetQueueManagerProvider,
      Provider<SystemInformationPacket> systemInformationPacketProvider,
      Provider<ActionFactory> actionFactoryProvider,
      Provider<CoordinatorSelector> coordinatorSelectorProvider) {
    return new ControllerMembersInjector(stateProviderRegistryProvider, studyManagerProvider, resourceManagerProvider, innerBrowserManagerProvider, alertDialogHelperProvider, contextProvider, loggerProvider, presentationManagerProvider, operationQueueProvider, permissionsUtilsProvider, applicationUtilsProvider, taskInfoManagerProvider, checkListManagerProvider, faceTimeManagerProvider, packetQueueManagerProvider, systemInformationPacketProvider, actionFactoryProvider, coordinatorSelectorProvider);
  }

  /**
   * These static setters let a caller assign one field without building the injector; none of them
   * checks for null, so a null argument is stored as is.
   */
  public static void setContext(StateMachine instance, Context context) {
    instance.context = context;
  }

  /**
   * Stores the CoordinatorSelector in the field coordinatorFactory.
   */
  public static void setCoordinatorSelector(StateMachine instance, CoordinatorSelector coordinatorSelector) {
    instance.coordinatorFactory = coordinatorSelector;
  }

  public static void setBrowser(StateMachine instance, InnerBrowserManager innerBrowserManager) {
    instance.innerBrowserManager = innerBrowserManager;
  }

  public static void setResourceManager(StateMachine instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void setFaceTime(StateMachine instance, FaceTimeManager faceTimeManager) {
    instance.faceTimeManager = faceTimeManager;
  }

  public static void setOperationQueue(StateMachine instance, SyncHttpOperationQueue operationQueue) {
    // The SyncHttpOperationQueue goes into syncHttpOperationQueue.
    instance.syncHttpOperationQueue = operationQueue;
  }

  /**
   * Writes the SurveyManager into queueManager.
   */
  public static void setPacketQueueManager(StateMachine instance, SurveyManager packetQueueManager) {
    instance.queueManager = packetQueueManager;
  }

  public static void setActionFactory(StateMachine instance, ActionFactory actionFactory) {
    instance.actionFactory = actionFactory;
  }

  /**
   * The logger lands in the field log.
   */
  public static void setLogger(StateMachine instance, Logger logger) {
    instance.log = logger;
  }

  /**
   * Stores the registry in stateFactory.
   */
  public static void setStateProviderRegistry(StateMachine instance, StateProviderRegistry stateProviderRegistry) {
    instance.stateFactory = stateProviderRegistry;
  }

  public static void setStudyManager(StateMachine instance, TaskData studyManager) {
    instance.studyManager = studyManager;
  }

  public static void setTaskInfoManager(StateMachine instance, TaskInfoManager taskInfoManager) {
    instance.taskInfoManager = taskInfoManager;
  }

  public static void setPresentation(StateMachine instance,
      PresentationManager presentationManager) {
    instance.presentationManager = presentationManager;
  }

  public static void setSystemInformationPacket(StateMachine instance,
      SystemInformationPacket systemInformationPacket) {
    instance.systemInformationPacket = systemInformationPacket;
  }

  /**
   * alertUtils receives the AlertDialogHelper.
   */
  public static void setAlertDialogHelper(StateMachine instance, AlertDialogHelper alertDialogHelper) {
    instance.alertUtils = alertDialogHelper;
  }

  /**
   * extraManager receives the ApplicationUtils.
   */
  public static void setApplicationUtils(StateMachine instance, ApplicationUtils applicationUtils) {
    instance.extraManager = applicationUtils;
  }

  public static void setPermissionsUtils(StateMachine instance, PermissionsUtils permissionsUtils) {
    instance.permissionsUtils = permissionsUtils;
  }

  /**
   * Takes a Lazy rather than the manager itself; the state machine must call get() on it to obtain
   * the CheckListManager, and with the DoubleCheck wrapper every call after the first returns the
   * same instance.
   */
  public static void setCheckListManager(StateMachine instance, Lazy<CheckListManager> checkListManager) {
    instance.checkListManager = checkListManager;
  }

  /**
   * Each field is set as soon as its provider returns, in the order below, so if a provider
   * throws, earlier fields are already written and later ones keep their previous values; calling
   * this twice replaces every field with new provider results.
   */
  @Override
  public void injectMembers(StateMachine instance) {
    setStateProviderRegistry(instance, stateProviderRegistryProvider.get());
    setStudyManager(instance, studyManagerProvider.get());
    setResourceManager(instance, resourceManagerProvider.get());
    setBrowser(instance, innerBrowserManagerProvider.get());
    setAlertDialogHelper(instance, alertDialogHelperProvider.get());
    setContext(instance, contextProvider.get());
    setLogger(instance, loggerProvider.get());
    setPresentation(instance, presentationManagerProvider.get());
    setOperationQueue(instance, operationQueueProvider.get());
    setPermissionsUtils(instance, permissionsUtilsProvider.get());
    setApplicationUtils(instance, applicationUtilsProvider.get());
    setTaskInfoManager(instance, taskInfoManagerProvider.get());
    // DoubleCheck.lazy defers the provider call until the first get() and reuses that result
    // afterwards, so creating the check-list manager is not part of the cost of each injection.
    setCheckListManager(instance, DoubleCheck.lazy(checkListManagerProvider));
    setFaceTime(instance, faceTimeManagerProvider.get());
    setPacketQueueManager(instance, packetQueueManagerProvider.get());
    setSystemInformationPacket(instance, systemInformationPacketProvider.get());
    setActionFactory(instance, actionFactoryProvider.get());
    setCoordinatorSelector(instance, coordinatorSelectorProvider.get());
  }
}
