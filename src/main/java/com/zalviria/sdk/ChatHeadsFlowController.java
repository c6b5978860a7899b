/*
 * Drives the chat heads stage of a navigation task by reacting to state machine actions. It starts
 * the task once, enables and repositions the floating chat heads view, and moves to the floating
 * bar handler when the chat heads are tapped. attachActivity presents the chat heads through the
 * presentation builder. detachActivity hides them and tells the host callback that the navigation
 * task ended. The injected chatHeadsManager is read by most action branches and by attachActivity,
 * so the members injector must set it before either runs.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Reflection;
import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.facade.ZalviriaSDKCallback;

public final class ChatHeadsFlowController extends TaskStateController {

    public ChatHeadsManager chatHeadsManager;

    @Override
    public void handleAction(Action2 action) {
        switch (action.getIdentifier()) {
            case PresentationFinished:

                // The busy flag means the task reset and start happen only when the machine is
                // idle. A repeated PresentationFinished while busy skips straight to re-enabling
                // the view.
                if (!getStateMachine().isBusy()) {
                    getStateMachine().setBusy(true);
                    resetTaskInfo();
                    startTask();
                }
                // set the chat heads view enabled
                chatHeadsManager.getView().setEnabled(true);
                // process the incoming action if it was stored
                getStateMachine().processNextStoredAction();
                // notify the host app that the navigation task started
                BaseStudy coordinator = getStateMachine().getCoordinator();
                // The start callback fires on every PresentationFinished, even when the busy guard
                // skipped starting the task. A missing coordinator or callback just skips the
                // notification.
                if (coordinator != null) {
                    ZalviriaSDKCallback callback = coordinator.getCallback();
                    if (callback != null) {
                        callback.onNavigationTaskStart();
                    }
                }
                // hand the chat heads view to the record manager
                VideoRecordManager recordManager = getRecordManager();
                recordManager.addView(chatHeadsManager.getView());

                return;

            case RotateDevice:
                chatHeadsManager.refreshPosition();
                return;

            case ActivityChanged:
                chatHeadsManager.attachToWindow();
                return;

            case TaskChatHeadsClicked:
                // when it is clicked, we disable the chat heads view
                chatHeadsManager.getView().setEnabled(false);
                // Within this class, only PresentationFinished enables the view again after this
                // disable.
                getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(FloatingBarTaskHandler.class));
                return;

            // Any other action falls through to TaskStateController's handling.
            default:
                super.handleAction(action);
                return;
        }
    }

    @Override
    public void attachActivity() {
        // present the chat heads view
        getPresentationManager()
                .withRemoveContent()
                .setContentBounds(chatHeadsManager.getPresentationParams())
                .withShowChatHeads()
                .withDismiss()
                .present();
    }

    @Override
    public void detachActivity() {
        getPresentationManager()
                .withHideChatHeads();
        // The host app hears onNavigationTaskEnd on each detach, but only when a coordinator with
        // a non-null callback is present.
        BaseStudy coordinator = getStateMachine().getCoordinator();
        if (coordinator != null) {
            ZalviriaSDKCallback callback = coordinator.getCallback();
            if (callback != null) {
                callback.onNavigationTaskEnd();
            }
        }
    }
}
