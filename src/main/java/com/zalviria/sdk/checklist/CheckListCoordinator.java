package com.zalviria.sdk.checklist;

import com.zalviria.sdk.ActionIdentifier;
import com.zalviria.sdk.CheckListListener;
import com.zalviria.sdk.StateMachine;

/**
 * The checklist run as the activity that hosts it drives it: closing its session is the user's
 * cancel, and the activity's pause and resume reach the state machine as the app resigning and
 * becoming active.
 */
public class CheckListCoordinator {

    /**
     * The user's stay in the checklist.
     */
    public final class Session {

        public void close() {
            flow.onStepCompleted(false);
        }
    }

    private final CheckListListener flow;

    private final StateMachine stateMachine;

    private final Session session = new Session();

    public CheckListCoordinator(CheckListListener flow, StateMachine stateMachine) {
        this.flow = flow;
        this.stateMachine = stateMachine;
    }

    public Session getSession() {
        return session;
    }

    public void pause() {
        stateMachine.handleActionIdentifier(ActionIdentifier.AppWillResignActive);
    }

    public void resume() {
        stateMachine.handleActionIdentifier(ActionIdentifier.AppDidBecomeActive);
    }
}
