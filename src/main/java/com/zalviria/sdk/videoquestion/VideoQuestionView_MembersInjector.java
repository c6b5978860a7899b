/*
 * A Dagger MembersInjector that fills the package-visible fields of a VideoQuestionManager from
 * ten providers held since construction. injectMembers fetches one instance from most providers
 * and assigns it through the static inject methods, which can also be called on their own. Two
 * fields are handled differently. The upload operation provider itself is stored so the manager
 * can ask it for instances later, and the logger is wrapped in DoubleCheck.lazy so it is resolved
 * on first use.
 */
package com.zalviria.sdk.videoquestion;

import com.zalviria.sdk.SurveyManager;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.TaskData;
import com.zalviria.sdk.StateMachine;
import com.zalviria.sdk.ActionFactory;
import com.zalviria.sdk.UrlGenerator;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.zalviria.sdk.VideoQuestionUploadOperation;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.log.Logger;

public final class VideoQuestionView_MembersInjector implements MembersInjector<VideoQuestionManager> {

    /**
     * Providers are stored unresolved, and no get() runs until injectMembers.
     */
    private final Provider<VideoQuestionParser> parserProvider;

    private final Provider<VideoQuestionUploadOperation> uploadOperationProvider;

    private final Provider<SurveyManager> queueManagerProvider;

    private final Provider<FaceTimeManager> facetimeProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<TaskData> taskDataProvider;

    private final Provider<StateMachine> stateMachineProvider;

    private final Provider<ActionFactory> actionFactoryProvider;

    private final Provider<UrlGenerator> urlGeneratorProvider;

    private final Provider<Logger> logProvider;

    /**
     * Only stores the providers; nothing is fetched or checked here, so a null provider surfaces
     * only when injectMembers calls get() on it.
     */
    public VideoQuestionView_MembersInjector(Provider<VideoQuestionParser> parserProvider, Provider<VideoQuestionUploadOperation> uploadOperationProvider, Provider<SurveyManager> queueManagerProvider, Provider<FaceTimeManager> facetimeProvider, Provider<ResourceManager> resourceManagerProvider, Provider<TaskData> taskDataProvider, Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<UrlGenerator> urlGeneratorProvider, Provider<Logger> logProvider) {
        this.parserProvider = parserProvider;
        this.uploadOperationProvider = uploadOperationProvider;
        this.queueManagerProvider = queueManagerProvider;
        this.facetimeProvider = facetimeProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.taskDataProvider = taskDataProvider;
        this.stateMachineProvider = stateMachineProvider;
        this.actionFactoryProvider = actionFactoryProvider;
        this.urlGeneratorProvider = urlGeneratorProvider;
        this.logProvider = logProvider;
    }

    /**
     * Static factory that forwards its arguments unchanged, in the same order, to the constructor.
     */
    public static MembersInjector<VideoQuestionManager> create(Provider<VideoQuestionParser> parserProvider, Provider<VideoQuestionUploadOperation> uploadOperationProvider, Provider<SurveyManager> queueManagerProvider, Provider<FaceTimeManager> facetimeProvider, Provider<ResourceManager> resourceManagerProvider, Provider<TaskData> taskDataProvider, Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<UrlGenerator> urlGeneratorProvider, Provider<Logger> logProvider) {
        return new VideoQuestionView_MembersInjector(parserProvider, uploadOperationProvider, queueManagerProvider, facetimeProvider, resourceManagerProvider, taskDataProvider, stateMachineProvider, actionFactoryProvider, urlGeneratorProvider, logProvider);
    }

    /**
     * Each static inject method overwrites one field with the given value, without a null check,
     * and can be used to replace a single dependency.
     */
    public static void injectResourceManager(VideoQuestionManager instance, ResourceManager resourceManager) {
        instance.resourceManager = resourceManager;
    }

    public static void injectFacetime(VideoQuestionManager instance, FaceTimeManager faceTimeManager) {
        instance.faceTimeManager = faceTimeManager;
    }

    public static void injectQueueManager(VideoQuestionManager instance, SurveyManager queueManager) {
        instance.queueManager = queueManager;
    }

    public static void injectStateMachine(VideoQuestionManager instance, StateMachine stateMachine) {
        instance.stateMachine = stateMachine;
    }

    public static void injectActionFactory(VideoQuestionManager instance, ActionFactory actionFactory) {
        instance.actionFactory = actionFactory;
    }

    /**
     * Writes the TaskData value into the field named studyManager.
     */
    public static void injectStudyManager(VideoQuestionManager instance, TaskData studyManager) {
        instance.studyManager = studyManager;
    }

    /**
     * Writes the UrlGenerator value into the field named auxiliaryManager.
     */
    public static void injectAuxiliaryManager(VideoQuestionManager instance, UrlGenerator auxiliaryManager) {
        instance.auxiliaryManager = auxiliaryManager;
    }

    /**
     * Stores a Lazy rather than a Logger, so the manager obtains the logger by calling the Lazy's
     * get().
     */
    public static void injectLog(VideoQuestionManager instance, Lazy<Logger> logProvider) {
        instance.log = logProvider;
    }

    /**
     * Stores the Provider itself, so each get() the manager makes is answered by that provider's
     * binding rather than by one instance fixed here.
     */
    public static void injectPacketProvider(VideoQuestionManager instance, Provider<VideoQuestionUploadOperation> packetProvider) {
        instance.providerVideoQuestionPacket = packetProvider;
    }

    public static void injectParser(VideoQuestionManager instance, VideoQuestionParser modelMapper) {
        instance.videoQuestionModelMapper = modelMapper;
    }

    /**
     * Calls get() once per injection on eight of the providers, in the listed order, so any
     * construction side effects happen here. Injecting two managers calls them twice, and whether
     * they return the same objects depends on their bindings.
     */
    @Override
    public void injectMembers(VideoQuestionManager instance) {
        injectParser(instance, parserProvider.get());
        injectPacketProvider(instance, uploadOperationProvider);
        injectQueueManager(instance, queueManagerProvider.get());
        injectFacetime(instance, facetimeProvider.get());
        injectResourceManager(instance, resourceManagerProvider.get());
        injectStudyManager(instance, taskDataProvider.get());
        injectStateMachine(instance, stateMachineProvider.get());
        injectActionFactory(instance, actionFactoryProvider.get());
        injectAuxiliaryManager(instance, urlGeneratorProvider.get());
        // DoubleCheck.lazy resolves the logger on the first get() and returns that same instance
        // afterwards, locking so that concurrent first calls share one result.
        injectLog(instance, DoubleCheck.lazy(logProvider));
    }
}
