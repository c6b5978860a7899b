/*
 * Injects an InnerBrowserTaskHandler from nine providers. The StateMachine provider goes in as a
 * DoubleCheck lazy, and the ActionFactory, PresentationManager and Logger are resolved for
 * InjectionHelper. Then the handler's five own fields are written through static setters: the
 * ActionOperation provider is stored unresolved and the others are resolved with get().
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

public final class InnerBrowserTaskHandler_MembersInjector implements MembersInjector<InnerBrowserTaskHandler> {
    private final Provider<StateMachine> taskActionHandler;

    private final Provider<ActionFactory> taskEventBus;

    private final Provider<PresentationManager> presentationManager;

    private final Provider<Logger> logger;

    private final Provider<InnerBrowserManager> innerBrowserManager;

    private final Provider<TaskInfoManager> taskInfoManager;

    private final Provider<SyncHttpOperationQueue> syncHttpOperationQueue;

    /**
     * Passed on as it is, so the handler calls get() on it each time it starts a task.
     */
    private final Provider<ActionOperation> flowOperation;

    private final Provider<FaceTimeManager> faceTimeManager;

    /**
     * Only stores the providers; resolution waits for injectMembers.
     */
    public InnerBrowserTaskHandler_MembersInjector(Provider<StateMachine> taskActionHandler, Provider<ActionFactory> taskEventBus, Provider<PresentationManager> presentationManager, Provider<Logger> logger, Provider<InnerBrowserManager> innerBrowserManager, Provider<TaskInfoManager> taskInfoManager, Provider<SyncHttpOperationQueue> syncHttpOperationQueue, Provider<ActionOperation> flowOperation, Provider<FaceTimeManager> faceTimeManager) {
        this.taskActionHandler = taskActionHandler;
        this.taskEventBus = taskEventBus;
        this.presentationManager = presentationManager;
        this.logger = logger;
        this.innerBrowserManager = innerBrowserManager;
        this.taskInfoManager = taskInfoManager;
        this.syncHttpOperationQueue = syncHttpOperationQueue;
        this.flowOperation = flowOperation;
        this.faceTimeManager = faceTimeManager;
    }

    /**
     * Takes the same providers in the same order as the constructor.
     */
    public static MembersInjector<InnerBrowserTaskHandler> create(Provider<StateMachine> taskActionHandler, Provider<ActionFactory> taskEventBus, Provider<PresentationManager> presentationManager, Provider<Logger> logger, Provider<InnerBrowserManager> innerBrowserManager, Provider<TaskInfoManager> taskInfoManager, Provider<SyncHttpOperationQueue> syncHttpOperationQueue, Provider<ActionOperation> flowOperation, Provider<FaceTimeManager> faceTimeManager) {
        return new InnerBrowserTaskHandler_MembersInjector(taskActionHandler, taskEventBus, presentationManager, logger, innerBrowserManager, taskInfoManager, syncHttpOperationQueue, flowOperation, faceTimeManager);
    }

    /**
     * These setters write fields directly with no null check and can be called without an
     * injector. A null left here surfaces later as one of the handler's uninitialized-property
     * exceptions.
     */
    public static void setInnerBrowserManager(InnerBrowserTaskHandler instance, InnerBrowserManager innerBrowserManager) {
        instance.innerBrowserManager = innerBrowserManager;
    }

    public static void setFaceTimeManager(InnerBrowserTaskHandler instance, FaceTimeManager faceTimeManager) {
        instance.faceTimeManager = faceTimeManager;
    }

    public static void setSyncHttpOperationQueue(InnerBrowserTaskHandler instance, SyncHttpOperationQueue syncHttpOperationQueue) {
        instance.syncHttpOperationQueue = syncHttpOperationQueue;
    }

    public static void setTaskInfoManager(InnerBrowserTaskHandler instance, TaskInfoManager taskInfoManager) {
        instance.taskInfoManager = taskInfoManager;
    }

    /**
     * Takes the Provider, not an ActionOperation.
     */
    public static void setFlowOperation(InnerBrowserTaskHandler instance, Provider<ActionOperation> flowOperation) {
        instance.flowOperation = flowOperation;
    }

    /**
     * Shared members go in before the handler's own fields, and each call resolves the providers
     * again for that instance.
     */
    @Override
    public void injectMembers(InnerBrowserTaskHandler instance) {
        // Lazy, so the StateMachine is not fetched during injection.
        InjectionHelper.inject(instance, DoubleCheck.lazy(this.taskActionHandler));
        InjectionHelper.inject(instance, this.taskEventBus.get());
        InjectionHelper.inject(instance, this.presentationManager.get());
        InjectionHelper.inject(instance, this.logger.get());
        setInnerBrowserManager(instance, this.innerBrowserManager.get());
        setTaskInfoManager(instance, this.taskInfoManager.get());
        setSyncHttpOperationQueue(instance, this.syncHttpOperationQueue.get());
        // The only setter here given a provider instead of a resolved value.
        setFlowOperation(instance, this.flowOperation);
        setFaceTimeManager(instance, this.faceTimeManager.get());
    }
}
