package com.zalviria.sdk;

import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.intercept.InterceptManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Injects the members of WelcomeInterceptHandler from the component's providers.
 */
public final class WelcomeInterceptHandler_MembersInjector implements MembersInjector<WelcomeInterceptHandler> {
    private final Provider<StateMachine> stateMachineProvider;
    private final Provider<ActionFactory> actionFactoryProvider;
    private final Provider<PresentationManager> presentationManagerProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<ApplicationUtils> applicationUtilsProvider;
    private final Provider<InnerBrowserManager> innerBrowserManagerProvider;
    private final Provider<CheckListManager> presenterManagerProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<InterceptManager> interceptManagerProvider;
    private final Provider<SurveyManager> queueManagerProvider;
    private final Provider<TaskData> studyManagerProvider;
    private final Provider<StudyProfile> validModelProvider;
    private final Provider<TrackingParams> ratioModelProvider;
    private final Provider<Analytics> eventManagerProvider;
    private final Provider<PacketRatio> packetRatioProvider;

    public WelcomeInterceptHandler_MembersInjector(Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider, Provider<ApplicationUtils> applicationUtilsProvider, Provider<InnerBrowserManager> innerBrowserManagerProvider, Provider<CheckListManager> presenterManagerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<InterceptManager> interceptManagerProvider, Provider<SurveyManager> queueManagerProvider, Provider<TaskData> studyManagerProvider, Provider<StudyProfile> validModelProvider, Provider<TrackingParams> ratioModelProvider, Provider<Analytics> eventManagerProvider, Provider<PacketRatio> packetRatioProvider) {
        this.stateMachineProvider = stateMachineProvider;
        this.actionFactoryProvider = actionFactoryProvider;
        this.presentationManagerProvider = presentationManagerProvider;
        this.loggerProvider = loggerProvider;
        this.applicationUtilsProvider = applicationUtilsProvider;
        this.innerBrowserManagerProvider = innerBrowserManagerProvider;
        this.presenterManagerProvider = presenterManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.interceptManagerProvider = interceptManagerProvider;
        this.queueManagerProvider = queueManagerProvider;
        this.studyManagerProvider = studyManagerProvider;
        this.validModelProvider = validModelProvider;
        this.ratioModelProvider = ratioModelProvider;
        this.eventManagerProvider = eventManagerProvider;
        this.packetRatioProvider = packetRatioProvider;
    }

    public static MembersInjector<WelcomeInterceptHandler> create(Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider, Provider<ApplicationUtils> applicationUtilsProvider, Provider<InnerBrowserManager> innerBrowserManagerProvider, Provider<CheckListManager> presenterManagerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<InterceptManager> interceptManagerProvider, Provider<SurveyManager> queueManagerProvider, Provider<TaskData> studyManagerProvider, Provider<StudyProfile> validModelProvider, Provider<TrackingParams> ratioModelProvider, Provider<Analytics> eventManagerProvider, Provider<PacketRatio> packetRatioProvider) {
        return new WelcomeInterceptHandler_MembersInjector(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, applicationUtilsProvider, innerBrowserManagerProvider, presenterManagerProvider, resourceManagerProvider, interceptManagerProvider, queueManagerProvider, studyManagerProvider, validModelProvider, ratioModelProvider, eventManagerProvider, packetRatioProvider);
    }

    public static void injectApplicationUtils(WelcomeInterceptHandler instance, ApplicationUtils applicationUtils) {
        instance.applicationUtils = applicationUtils;
    }

    public static void injectInnerBrowserManager(WelcomeInterceptHandler instance, InnerBrowserManager innerBrowserManager) {
        instance.innerBrowserManager = innerBrowserManager;
    }

    public static void injectPresenterManager(WelcomeInterceptHandler instance, CheckListManager presenterManager) {
        instance.presenterManager = presenterManager;
    }

    public static void injectResourceManager(WelcomeInterceptHandler instance, ResourceManager resourceManager) {
        instance.resourceManager = resourceManager;
    }

    public static void injectInterceptManager(WelcomeInterceptHandler instance, InterceptManager interceptManager) {
        instance.interceptManager = interceptManager;
    }

    public static void injectQueueManager(WelcomeInterceptHandler instance, SurveyManager queueManager) {
        instance.queueManager = queueManager;
    }

    public static void injectStudyManager(WelcomeInterceptHandler instance, TaskData studyManager) {
        instance.studyManager = studyManager;
    }

    public static void injectValidModel(WelcomeInterceptHandler instance, StudyProfile validModel) {
        instance.validModel = validModel;
    }

    public static void injectRatioModel(WelcomeInterceptHandler instance, TrackingParams ratioModel) {
        instance.ratioModel = ratioModel;
    }

    public static void injectEventManager(WelcomeInterceptHandler instance, Analytics eventManager) {
        instance.eventManager = eventManager;
    }

    public static void injectPacketRatio(WelcomeInterceptHandler instance, PacketRatio packetRatio) {
        instance.packetRatio = packetRatio;
    }

    @Override
    public void injectMembers(WelcomeInterceptHandler instance) {
        InjectionHelper.inject(instance, DoubleCheck.lazy(stateMachineProvider));
        InjectionHelper.inject(instance, actionFactoryProvider.get());
        InjectionHelper.inject(instance, presentationManagerProvider.get());
        InjectionHelper.inject(instance, loggerProvider.get());
        injectApplicationUtils(instance, applicationUtilsProvider.get());
        injectInnerBrowserManager(instance, innerBrowserManagerProvider.get());
        injectPresenterManager(instance, presenterManagerProvider.get());
        injectResourceManager(instance, resourceManagerProvider.get());
        injectInterceptManager(instance, interceptManagerProvider.get());
        injectQueueManager(instance, queueManagerProvider.get());
        injectStudyManager(instance, studyManagerProvider.get());
        injectValidModel(instance, validModelProvider.get());
        injectRatioModel(instance, ratioModelProvider.get());
        injectEventManager(instance, eventManagerProvider.get());
        injectPacketRatio(instance, packetRatioProvider.get());
    }
}
