package com.zalviria.sdk;

import dagger.Lazy;

import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

/**
 * Sets the members that every state handler takes from BaseActionHandler; the members injectors of
 * the handlers call it, under each of the names below.
 */
public final class InjectionHelper {
    private InjectionHelper() {
    }

    public static void injectStateMachine(BaseActionHandler instance, Lazy<StateMachine> stateMachine) {
        instance.lazyStateMachine = stateMachine;
    }

    public static void injectActionFactory(BaseActionHandler instance, ActionFactory actionFactory) {
        instance.actionFactory = actionFactory;
    }

    public static void injectPresentationManager(BaseActionHandler instance, PresentationManager presentationManager) {
        instance.presentationManager = presentationManager;
    }

    public static void injectLogger(BaseActionHandler instance, Logger logger) {
        instance.logger = logger;
    }

    public static void inject(BaseActionHandler instance, Lazy<StateMachine> stateMachine) {
        injectStateMachine(instance, stateMachine);
    }

    public static void inject(BaseActionHandler instance, ActionFactory actionFactory) {
        injectActionFactory(instance, actionFactory);
    }

    public static void inject(BaseActionHandler instance, PresentationManager presentationManager) {
        injectPresentationManager(instance, presentationManager);
    }

    public static void inject(BaseActionHandler instance, Logger logger) {
        injectLogger(instance, logger);
    }

    public static void injectBaseMember(BaseActionHandler instance, Lazy<StateMachine> stateMachine) {
        injectStateMachine(instance, stateMachine);
    }

    public static void injectBaseMember(BaseActionHandler instance, ActionFactory actionFactory) {
        injectActionFactory(instance, actionFactory);
    }

    public static void injectBaseMember(BaseActionHandler instance, PresentationManager presentationManager) {
        injectPresentationManager(instance, presentationManager);
    }

    public static void injectBaseMember(BaseActionHandler instance, Logger logger) {
        injectLogger(instance, logger);
    }
}
