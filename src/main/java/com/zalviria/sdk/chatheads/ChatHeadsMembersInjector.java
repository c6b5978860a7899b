/*
 * Fills the dependency fields of an existing ChatHeadsManager from nine Dagger providers. create
 * only stores the providers; each injectMembers call then requests a value from eight of them and
 * assigns it through the matching static inject method, which writes straight to the manager's
 * field. The VideoRecordManager provider is not called during injection: it is wrapped in a
 * DoubleCheck lazy, so it first runs when the manager calls get(), and that result is reused. The
 * static setters can also be called on their own to set a single field.
 */
package com.zalviria.sdk.chatheads;

import dagger.internal.DoubleCheck;
import android.content.Context;

import com.zalviria.sdk.ApplicationUtils;
import com.zalviria.sdk.CoordinatorSelector;
import com.zalviria.sdk.DeviceUtils;
import dagger.Lazy;
import dagger.MembersInjector;
import javax.inject.Provider;

import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.StateMachine;
import com.zalviria.sdk.VideoRecordManager;
import com.zalviria.sdk.log.Logger;

/**
 * Works on a ChatHeadsManager that already exists, setting its fields rather than constructing it.
 */
public final class ChatHeadsMembersInjector implements MembersInjector<ChatHeadsManager> {
  private final Provider<ChatHeadsLocator> chatHeadsPresenterProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApplicationUtils> applicationUtilsProvider;

  private final Provider<VideoRecordManager> videoRecordManagerProvider;

  private final Provider<StateMachine> stateMachineProvider;

  private final Provider<CoordinatorSelector> coordinatorSelectorProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public ChatHeadsMembersInjector(Provider<ChatHeadsLocator> chatHeadsPresenterProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<Logger> loggerProvider,
      Provider<Context> contextProvider, Provider<ApplicationUtils> applicationUtilsProvider,
      Provider<VideoRecordManager> videoRecordManagerProvider, Provider<StateMachine> stateMachineProvider,
      Provider<CoordinatorSelector> coordinatorSelectorProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    this.chatHeadsPresenterProvider = chatHeadsPresenterProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.applicationUtilsProvider = applicationUtilsProvider;
    this.videoRecordManagerProvider = videoRecordManagerProvider;
    this.stateMachineProvider = stateMachineProvider;
    this.coordinatorSelectorProvider = coordinatorSelectorProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  /**
   * Only stores the providers; no dependency is requested until injectMembers runs.
   */
  public static MembersInjector<ChatHeadsManager> create(
      Provider<ChatHeadsLocator> chatHeadsPresenterProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<Logger> loggerProvider,
      Provider<Context> contextProvider, Provider<ApplicationUtils> applicationUtilsProvider,
      Provider<VideoRecordManager> videoRecordManagerProvider, Provider<StateMachine> stateMachineProvider,
      Provider<CoordinatorSelector> coordinatorSelectorProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    return new ChatHeadsMembersInjector(
        chatHeadsPresenterProvider,
        resourceManagerProvider,
        loggerProvider,
        contextProvider,
        applicationUtilsProvider,
        videoRecordManagerProvider,
        stateMachineProvider,
        coordinatorSelectorProvider,
        deviceUtilsProvider);
  }

  /**
   * Stored in appContext.
   */
  public static void injectContext(ChatHeadsManager instance, Context context) {
    instance.appContext = context;
  }

  /**
   * Stored in the field named coordinatorFactory.
   */
  public static void injectCoordinatorSelector(ChatHeadsManager instance, CoordinatorSelector coordinatorSelector) {
    instance.coordinatorFactory = coordinatorSelector;
  }

  /**
   * The field set is locator, although the parameter and provider are named for a presenter.
   */
  public static void injectChatHeadsPresenter(ChatHeadsManager instance,
      ChatHeadsLocator chatHeadsPresenter) {
    instance.locator = chatHeadsPresenter;
  }

  public static void injectResourceManager(ChatHeadsManager instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectStateMachine(ChatHeadsManager instance, StateMachine stateMachine) {
    instance.stateMachine = stateMachine;
  }

  public static void injectLogger(ChatHeadsManager instance, Logger logger) {
    instance.log = logger;
  }

  public static void injectApplicationUtils(ChatHeadsManager instance, ApplicationUtils applicationUtils) {
    // Written to sdkHelper.
    instance.sdkHelper = applicationUtils;
  }

  public static void injectDeviceUtils(ChatHeadsManager instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  /**
   * Takes a Lazy rather than an instance, so the recorder is resolved only when the manager first
   * calls get().
   */
  public static void injectVideoRecordManager(ChatHeadsManager instance,
      Lazy<VideoRecordManager> videoRecordManager) {
    instance.recordManager = videoRecordManager;
  }

  @Override
  public void injectMembers(ChatHeadsManager instance) {
    // Whether each get() creates a new object or returns a shared one depends on the provider's
    // scope; injecting the same manager twice overwrites all nine fields.
    injectChatHeadsPresenter(instance, chatHeadsPresenterProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectContext(instance, contextProvider.get());
    injectApplicationUtils(instance, applicationUtilsProvider.get());
    // DoubleCheck caches the first result and synchronizes, so concurrent first calls still share
    // one instance.
    injectVideoRecordManager(instance, DoubleCheck.lazy(videoRecordManagerProvider));
    injectStateMachine(instance, stateMachineProvider.get());
    injectCoordinatorSelector(instance, coordinatorSelectorProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
  }
}
