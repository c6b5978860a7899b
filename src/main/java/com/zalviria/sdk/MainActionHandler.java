/*
 * Routes actions for the main in-browser presentation state. Foreground and back-button events can
 * end the study, WebViewNext picks the next state from the task data, and any other action is
 * reported to the state machine as unimplemented. When the state machine attaches an activity, the
 * handler waits for the presentation manager to report it ready, binds the inner browser to it,
 * shows the browser view and hides the chat heads. Detaching undoes this by releasing the browser
 * and showing the chat heads again.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;

public final class MainActionHandler extends BaseActionHandler {
    public com.zalviria.sdk.browser.InnerBrowserManager innerBrowserManager;

    /**
     * Task data read by handleAction for the task type and for whether the current task is final.
     */
    public TaskData studyManager;

    public final InnerBrowserManager getInnerBrowserManager() {
        return innerBrowserManager;
    }

    /**
     * Handles a received {@link Action}.
     *
     * @param action action received
     */
    @Override
    public void handleAction(final Action2 action) {
        ActionIdentifier actionType = action.getIdentifier();
        // Assigned only inside the cases that break out of the switch. The break is taken only
        // after a non-null coordinator is read, so the call after the switch never sees null.
        BaseStudy coordinator;

        switch (actionType) {
            case AppWillEnterForeground: {
                // Example: a TI task coming back to the foreground returns without ending the
                // study, while a TBM task with a coordinator breaks out to finishStudy(false).
                if (studyManager.getTaskType() == TaskType.TBM) {
                    coordinator = getStateMachine().getCoordinator();

                    if (coordinator != null) {
                        break;
                    }
                }
                return;
            }
            case BackButtonPressed: {
                coordinator = getStateMachine().getCoordinator();

                if (coordinator != null) {
                    break;
                }
                return;
            }
            case WebViewNext: {
                Class stateToChange;

                // Only a non-final TI study moves to InnerBrowserTaskHandler, the next task; any other combination
                // goes to PresentationFinishedActionHandler.
                if (studyManager.isNotFinal()) {
                    if (studyManager.getTaskType() == TaskType.TI) {
                        stateToChange = InnerBrowserTaskHandler.class;
                    } else {
                        stateToChange = PresentationFinishedActionHandler.class;
                    }
                } else {
                    stateToChange = PresentationFinishedActionHandler.class;
                }

                // The Java class is turned into a Kotlin class reference, the form
                // changeStateByType is given here.
                getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(stateToChange));
                return;
            }
            default: {
                getStateMachine().handleUnimplementedAction(action);
                return;
            }
        }

        // Reached only through the two break paths above. It passes false, unlike the true passed
        // when a quit dialog is confirmed in the other handlers.
        coordinator.finishStudy(false);
    }

    /**
     * Method callback when the state machine attaches a new activity.
     */
    @Override
    public void attachActivity() {
        getPresentationManager().whenActivityReady((new ActivityReadyCallback()));
    }

    /**
     * Method callback when the state machine detaches an activity.
     */
    @Override
    public void detachActivity() {
        getInnerBrowserManager().release();

        // Hides the content container and shows the chat heads again, the reverse of what
        // onActivityReady sets up.
        getPresentationManager().withHideContentContainer().withShowChatHeads().withRemoveContent().present();
    }

    /**
     * Callback class to show inner browser
     */
    private final class ActivityReadyCallback extends Lambda implements Function1 {

        ActivityReadyCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            onActivityReady((ZalviriaActivity)o);
            return Unit.INSTANCE;
        }

        /**
         * Called when activity is ready and binded.
         *
         * @param activity active activity binded.
         */
        public final void onActivityReady(ZalviriaActivity activity) {
            getInnerBrowserManager().attachActivity(activity);

            getPresentationManager().unlockInput()
                    .setContent(getInnerBrowserManager().getBrowserView()).withShowContentContainer().withHideChatHeads()
                    .withPresent().present();
        }
    }
}
