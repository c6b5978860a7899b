/*
 * Shows a floating task bar with an accessory view and routes task actions while in this state.
 * attachActivity hands a PresentCallback to whenActivityReady. When the callback gets the
 * activity, it sets up the FloatingBarManager, gives it the face-time view, and presents the bar
 * view, the accessory and the bounds that manager builds. handleAction either restores the
 * face-time view or switches to ChatHeadsFlowController and returns, or does its own teardown or
 * relayout and then passes the action to the superclass. detachActivity turns recording off and
 * removes the accessory and content.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.zalviria.sdk.chatheads.ChatHeadsManager;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;
import com.zalviria.sdk.task.floatingbar.FloatingBarAccessoryView;
import com.zalviria.sdk.task.floatingbar.FloatingBarManager;
import com.zalviria.sdk.task.floatingbar.FloatingBarView;

/**
 * Handles the floating task bar state. Both managers are injected after construction, so any use
 * before injection throws through Intrinsics.throwUninitialized.
 */
public final class FloatingBarTaskHandler extends TaskStateController {
    /**
     * Read only behind a null check, in getFloatingBarManager or inline in handleAction. It must
     * be set before the present callback or a RotateDevice action runs.
     */
    public FloatingBarManager floatingBarManager;

    /**
     * Used only by the RotateDevice branch; if it is null there, the call throws before any layout
     * work.
     */
    public ChatHeadsManager chatHeadsManager;

    public FloatingBarTaskHandler() {
    }

    public final FloatingBarManager getFloatingBarManager() {
        FloatingBarManager manager = this.floatingBarManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("floatingBarManager");
        }
        return manager;
    }

    /**
     * PresentationFinished, BackButtonPressed, OverlayTapped and TaskBarDismiss return without
     * calling super. TaskSuccess, TaskAbandon and RotateDevice run their own steps and then reach
     * super, and so does every other identifier.
     */
    @Override
    public void handleAction(Action2 action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        ActionIdentifier actionType = action.getIdentifier();
        switch (actionType) {
            case PresentationFinished:
                getFaceTimeManager().restoreView();
                return;
            case BackButtonPressed:
                // Re-dispatched as TaskBarDismiss, so the back button gets whatever the state
                // machine does with a TaskBarDismiss instead of being handled here.
                getStateMachine().handleActionIdentifier(ActionIdentifier.TaskBarDismiss);
                return;
            case OverlayTapped:
            case TaskBarDismiss:
                getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(ChatHeadsFlowController.class));
                return;
            case TaskSuccess:
            case TaskAbandon:
                // The accessory and content are removed before super sees the outcome.
                getPresentationManager().withDetachAccessory().withRemoveContent();
                break;
            case RotateDevice:
                // On rotation the chat heads are repositioned, the bar is released and the
                // activity refreshed, and only then are the content bounds rebuilt from
                // buildPresentationConfig.
                ChatHeadsManager chatHeadsManager = this.chatHeadsManager;
                if (chatHeadsManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chatHeadsManager");
                }
                chatHeadsManager.refreshPosition();
                FloatingBarManager floatingBarManager = this.floatingBarManager;
                if (floatingBarManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("floatingBarManager");
                }
                floatingBarManager.release();
                getPresentationManager().refreshActivity();
                PresentationManager presentationManager = getPresentationManager();
                FloatingBarManager floatingBarManager2 = this.floatingBarManager;
                if (floatingBarManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("floatingBarManager");
                }
                presentationManager.applyContentBounds(floatingBarManager2.buildPresentationConfig());
                break;
        }
        super.handleAction(action);
    }

    final class PresentCallback extends Lambda implements Function1 {

        PresentCallback() {
            super(1);
        }

        /**
         * Every getter call here throws if floatingBarManager was never injected.
         */
        public final void showPresentation(ZalviriaActivity it) {
            Intrinsics.checkParameterIsNotNull(it, "activity");
            getFloatingBarManager().setup(it);
            getFloatingBarManager().release();
            getFloatingBarManager().setFaceTimeView(getFaceTimeManager().getView());
            PresentationManager presentationManager = getPresentationManager();
            FloatingBarView floatingBarView = getFloatingBarManager().getFloatingBarView();
            // The bar view and the accessory view are read after setup. A null from either throws
            // a NullPointerException before anything is presented.
            if (floatingBarView == null) {
                Intrinsics.throwNpe();
            }
            PresentationManager contentPresentation = presentationManager.setContent(floatingBarView);
            FloatingBarAccessoryView accessoryView = getFloatingBarManager().getAccessoryView();
            if (accessoryView == null) {
                Intrinsics.throwNpe();
            }
            // The accessory, the bounds and the shown content container are set on the builder
            // chain, and present() is called last.
            contentPresentation.attachAccessory(accessoryView).setContentBounds(getFloatingBarManager().buildPresentationConfig()).withShowContentContainer().withPresent().present();
            getLogger().logVerbose(getLogTag(), "L02E008", "Presenting floating task bar...");
        }

        /**
         * Bridges the untyped Function1 call. An argument that is not a ZalviriaActivity fails the
         * cast, and the result is always Unit.
         */
        @Override
        public Object invoke(Object p1) {
            showPresentation((ZalviriaActivity) p1);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void attachActivity() {
        getPresentationManager().whenActivityReady(new PresentCallback());
    }

    @Override
    public void detachActivity() {
        // Recording is switched off before the views are taken down.
        setRecording(false);
        getPresentationManager().withDetachAccessory().withRemoveContent();
        getLogger().logVerbose(getLogTag(), "L02E009", "Dismissing floating task bar...");
    }
}
