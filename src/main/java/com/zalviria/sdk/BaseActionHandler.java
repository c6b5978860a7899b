package com.zalviria.sdk;

import dagger.Lazy;

import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

/**
 * A state of the StateMachine. The machine enters it when it becomes the current state, hands it
 * every action that arrives meanwhile, and exits it when another state takes over. The shared
 * members are set by InjectionHelper.
 */
public abstract class BaseActionHandler {
    Lazy<StateMachine> lazyStateMachine;
    ActionFactory actionFactory;
    PresentationManager presentationManager;
    Logger logger;

    public final StateMachine getStateMachine() {
        return lazyStateMachine.get();
    }

    public final ActionFactory getActionFactory() {
        return actionFactory;
    }

    public final PresentationManager getPresentationManager() {
        return presentationManager;
    }

    public final Logger getLogger() {
        return logger;
    }

    /** The log tag of the state, "UZ" and its class name. */
    public final String getLogTag() {
        return "UZ" + getClass().getSimpleName();
    }

    /** Called when the state becomes current. */
    public void enter() {
        attachActivity();
    }

    /** Called when another state takes over. */
    public void exit() {
        detachActivity();
    }

    /** Lets the state take the activity that shows it, once it is ready. */
    public void attachActivity() {
    }

    public void detachActivity() {
    }

    /** An action arrived while this state is current. */
    public void onAction(Action2 action) {
        handleAction(action);
    }

    /** Actions the state does not handle go back to the state machine as unimplemented. */
    public void handleAction(Action2 action) {
        getStateMachine().handleUnimplementedAction(action);
    }
}
