/*
 * Fills a FloatingBarTaskHandler's dependencies from twenty-one providers. injectMembers hands the
 * first four to InjectionHelper, the next fifteen to BaseInjector, and the last two to static
 * setters that write the handler's own public fields. Only the StateMachine provider is wrapped
 * with DoubleCheck.lazy, and the ActionOperation provider is passed on unresolved. Every other
 * provider has get() called during injection. The providers are held from construction and read
 * again on each injectMembers call, so each handler injected gets its own round of get() calls.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.task.floatingbar.FloatingBarManager;

public final class FloatingBarTaskHandler_MembersInjector implements MembersInjector<FloatingBarTaskHandler> {
    /**
     * Wrapped in DoubleCheck.lazy at injection. The StateMachine is therefore fetched from this
     * provider only when first used, then cached for that handler.
     */
    private final Provider<StateMachine> taskActionHandler;

    private final Provider<ActionFactory> taskEventBus;

    private final Provider<PresentationManager> presentationManager;

    private final Provider<Logger> logger;

    private final Provider<NavigationManager> sessionStore;

    private final Provider<AppStateProvider> appStateProvider;

    private final Provider<TaskElapsedTimeManager> networkConfig;

    private final Provider<TaskInfoManager> taskInfoManager;

    private final Provider<FaceTimeManager> faceTimeManager;

    private final Provider<ResourceManager> dataCollector;

    private final Provider<VideoRecordManager> screenTracker;

    private final Provider<BlockUrlCheckManager> environmentInfo;

    private final Provider<UrlInterceptManager> resourceLoader;

    private final Provider<Analytics> devicePolicy;

    private final Provider<SyncHttpOperationQueue> syncHttpOperationQueue;

    private final Provider<TaskChronometer> layoutManager;

    private final Provider<TaskData> taskStateManager;

    /**
     * Handed over as the Provider itself, so the handler can obtain ActionOperation instances
     * after injection instead of holding one fixed instance.
     */
    private final Provider<ActionOperation> flowOperation;

    private final Provider<PermissionsUtils> taskRecorder;

    /**
     * Supplies the value that getFloatingBarManager later checks for null.
     */
    private final Provider<FloatingBarManager> floatingBarManager;

    private final Provider<ChatHeadsManager> chatHeadsManager;

    /**
     * Only stores the providers; nothing is resolved until injectMembers.
     */
    public FloatingBarTaskHandler_MembersInjector(Provider<StateMachine> taskActionHandler, Provider<ActionFactory> taskEventBus, Provider<PresentationManager> presentationManager, Provider<Logger> logger, Provider<NavigationManager> sessionStore, Provider<AppStateProvider> appStateProvider, Provider<TaskElapsedTimeManager> networkConfig, Provider<TaskInfoManager> taskInfoManager, Provider<FaceTimeManager> faceTimeManager, Provider<ResourceManager> dataCollector, Provider<VideoRecordManager> screenTracker, Provider<BlockUrlCheckManager> environmentInfo, Provider<UrlInterceptManager> resourceLoader, Provider<Analytics> devicePolicy, Provider<SyncHttpOperationQueue> syncHttpOperationQueue, Provider<TaskChronometer> layoutManager, Provider<TaskData> taskStateManager, Provider<ActionOperation> flowOperation, Provider<PermissionsUtils> taskRecorder, Provider<FloatingBarManager> floatingBarManager, Provider<ChatHeadsManager> chatHeadsManager) {
        this.taskActionHandler = taskActionHandler;
        this.taskEventBus = taskEventBus;
        this.presentationManager = presentationManager;
        this.logger = logger;
        this.sessionStore = sessionStore;
        this.appStateProvider = appStateProvider;
        this.networkConfig = networkConfig;
        this.taskInfoManager = taskInfoManager;
        this.faceTimeManager = faceTimeManager;
        this.dataCollector = dataCollector;
        this.screenTracker = screenTracker;
        this.environmentInfo = environmentInfo;
        this.resourceLoader = resourceLoader;
        this.devicePolicy = devicePolicy;
        this.syncHttpOperationQueue = syncHttpOperationQueue;
        this.layoutManager = layoutManager;
        this.taskStateManager = taskStateManager;
        this.flowOperation = flowOperation;
        this.taskRecorder = taskRecorder;
        this.floatingBarManager = floatingBarManager;
        this.chatHeadsManager = chatHeadsManager;
    }

    /**
     * Factory that takes the same providers in the same order as the constructor.
     */
    public static MembersInjector<FloatingBarTaskHandler> create(Provider<StateMachine> taskActionHandler, Provider<ActionFactory> taskEventBus, Provider<PresentationManager> presentationManager, Provider<Logger> logger, Provider<NavigationManager> sessionStore, Provider<AppStateProvider> appStateProvider, Provider<TaskElapsedTimeManager> networkConfig, Provider<TaskInfoManager> taskInfoManager, Provider<FaceTimeManager> faceTimeManager, Provider<ResourceManager> dataCollector, Provider<VideoRecordManager> screenTracker, Provider<BlockUrlCheckManager> environmentInfo, Provider<UrlInterceptManager> resourceLoader, Provider<Analytics> devicePolicy, Provider<SyncHttpOperationQueue> syncHttpOperationQueue, Provider<TaskChronometer> layoutManager, Provider<TaskData> taskStateManager, Provider<ActionOperation> flowOperation, Provider<PermissionsUtils> taskRecorder, Provider<FloatingBarManager> floatingBarManager, Provider<ChatHeadsManager> chatHeadsManager) {
        return new FloatingBarTaskHandler_MembersInjector(taskActionHandler, taskEventBus, presentationManager, logger, sessionStore, appStateProvider, networkConfig, taskInfoManager, faceTimeManager, dataCollector, screenTracker, environmentInfo, resourceLoader, devicePolicy, syncHttpOperationQueue, layoutManager, taskStateManager, flowOperation, taskRecorder, floatingBarManager, chatHeadsManager);
    }

    /**
     * Plain field writes with no null check, usable without the injector. A null written here
     * defers the failure to the handler's uninitialized-property checks.
     */
    public static void setChatHeadsManager(FloatingBarTaskHandler instance, ChatHeadsManager chatHeadsManager) {
        instance.chatHeadsManager = chatHeadsManager;
    }

    public static void setFloatingBarManager(FloatingBarTaskHandler instance, FloatingBarManager floatingBarManager) {
        instance.floatingBarManager = floatingBarManager;
    }

    /**
     * The four InjectionHelper calls run first, then the BaseInjector calls, then the two setters.
     * The handler's own fields are therefore written last.
     */
    @Override
    public void injectMembers(FloatingBarTaskHandler instance) {
        // A lazy wrapper instead of get(), so injection does not resolve the StateMachine.
        InjectionHelper.inject(instance, DoubleCheck.lazy(this.taskActionHandler));
        InjectionHelper.inject(instance, this.taskEventBus.get());
        InjectionHelper.inject(instance, this.presentationManager.get());
        InjectionHelper.inject(instance, this.logger.get());
        BaseInjector.inject(instance, this.sessionStore.get());
        BaseInjector.inject(instance, this.appStateProvider.get());
        BaseInjector.inject(instance, this.networkConfig.get());
        BaseInjector.inject(instance, this.taskInfoManager.get());
        BaseInjector.inject(instance, this.faceTimeManager.get());
        BaseInjector.inject(instance, this.dataCollector.get());
        BaseInjector.inject(instance, this.screenTracker.get());
        BaseInjector.inject(instance, this.environmentInfo.get());
        BaseInjector.inject(instance, this.resourceLoader.get());
        BaseInjector.inject(instance, this.devicePolicy.get());
        BaseInjector.inject(instance, this.syncHttpOperationQueue.get());
        BaseInjector.inject(instance, this.layoutManager.get());
        BaseInjector.inject(instance, this.taskStateManager.get());
        // Unlike its neighbours, this provider is passed unresolved.
        BaseInjector.inject(instance, this.flowOperation);
        BaseInjector.inject(instance, this.taskRecorder.get());
        // Once these two lines run, the RotateDevice branch and the present callback no longer
        // throw for these fields.
        setFloatingBarManager(instance, this.floatingBarManager.get());
        setChatHeadsManager(instance, this.chatHeadsManager.get());
    }
}
