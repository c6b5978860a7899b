package com.zalviria.sdk;

import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Injects the members of WelcomeHandler from the component's providers. CheckListManager is taken for the component's wiring; WelcomeHandler holds no field for it.
 */
public final class WelcomeHandlerMembersInjector implements MembersInjector<WelcomeHandler> {
    private final Provider<StateMachine> stateMachineProvider;
    private final Provider<ActionFactory> actionFactoryProvider;
    private final Provider<PresentationManager> presentationManagerProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<InnerBrowserManager> innerBrowserManagerProvider;
    private final Provider<CheckListManager> checkListManagerProvider;
    private final Provider<TaskData> studyManagerProvider;

    public WelcomeHandlerMembersInjector(Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider, Provider<InnerBrowserManager> innerBrowserManagerProvider, Provider<CheckListManager> checkListManagerProvider, Provider<TaskData> studyManagerProvider) {
        this.stateMachineProvider = stateMachineProvider;
        this.actionFactoryProvider = actionFactoryProvider;
        this.presentationManagerProvider = presentationManagerProvider;
        this.loggerProvider = loggerProvider;
        this.innerBrowserManagerProvider = innerBrowserManagerProvider;
        this.checkListManagerProvider = checkListManagerProvider;
        this.studyManagerProvider = studyManagerProvider;
    }

    public static MembersInjector<WelcomeHandler> create(Provider<StateMachine> stateMachineProvider, Provider<ActionFactory> actionFactoryProvider, Provider<PresentationManager> presentationManagerProvider, Provider<Logger> loggerProvider, Provider<InnerBrowserManager> innerBrowserManagerProvider, Provider<CheckListManager> checkListManagerProvider, Provider<TaskData> studyManagerProvider) {
        return new WelcomeHandlerMembersInjector(stateMachineProvider, actionFactoryProvider, presentationManagerProvider, loggerProvider, innerBrowserManagerProvider, checkListManagerProvider, studyManagerProvider);
    }

    public static void injectInnerBrowserManager(WelcomeHandler instance, InnerBrowserManager innerBrowserManager) {
        instance.innerBrowserManager = innerBrowserManager;
    }

    public static void injectStudyManager(WelcomeHandler instance, TaskData studyManager) {
        instance.studyManager = studyManager;
    }

    @Override
    public void injectMembers(WelcomeHandler instance) {
        InjectionHelper.inject(instance, DoubleCheck.lazy(stateMachineProvider));
        InjectionHelper.inject(instance, actionFactoryProvider.get());
        InjectionHelper.inject(instance, presentationManagerProvider.get());
        InjectionHelper.inject(instance, loggerProvider.get());
        injectInnerBrowserManager(instance, innerBrowserManagerProvider.get());
        injectStudyManager(instance, studyManagerProvider.get());
    }
}
