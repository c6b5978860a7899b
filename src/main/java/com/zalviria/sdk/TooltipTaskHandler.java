/*
 * Shows a tooltip beside the chat heads and moves to ChatHeadsFlowController when the tooltip is
 * done with. The PresentCallback resets and disables the chat heads, then presents the tooltip
 * view as an accessory within the chat heads' bounds, with the content container hidden. It then
 * schedules the tooltip's dismissal. detachActivity undoes the disabling, cancels that dismissal
 * and detaches the accessory. handleAction never calls super: it changes state, repositions, or
 * reports the action as unimplemented.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;
import com.zalviria.sdk.task.tooltip.TooltipController;
import com.zalviria.sdk.chatheads.ChatHeadsManager;

public final class TooltipTaskHandler extends BaseActionHandler {
    public TooltipController tooltipManager;

    public ChatHeadsManager chatHeadsManager;

    public TaskData taskStateManager;

    /**
     * Read only when a TooltipDismiss arrives.
     */
    public AppCloseDetector appClosedDetector;

    public TooltipTaskHandler() {
    }

    public final TooltipController getTooltipManager() {
        TooltipController manager = this.tooltipManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tooltipManager");
        }
        return manager;
    }

    /**
     * AppWillEnterForeground, OverlayTapped and TaskChatHeadsClicked break out of the switch into
     * the state change below. RotateDevice, ChatHeadsPositioned and unlisted identifiers return
     * before reaching it.
     */
    @Override
    public void handleAction(Action2 action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        ActionIdentifier actionType = action.getIdentifier();
        switch (actionType) {
            case AppWillEnterForeground:
            case OverlayTapped:
            case TaskChatHeadsClicked:
                break;
            case TooltipDismiss:
                AppCloseDetector appClosedDetector = this.appClosedDetector;
                if (appClosedDetector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appClosedDetector");
                }
                // A TooltipDismiss while inBackground is true is dropped with no state change.
                // Otherwise it falls through to the switch to ChatHeadsFlowController, like the
                // tapped cases.
                if (!appClosedDetector.inBackground)
                    break;
                return;
            case RotateDevice:
                ChatHeadsManager chatHeadsManager = this.chatHeadsManager;
                if (chatHeadsManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chatHeadsManager");
                }
                // Rotation only repositions the chat heads and keeps this state.
                chatHeadsManager.refreshPosition();
                return;
            case ChatHeadsPositioned:
                // The content bounds follow the chat heads' presentation params after the chat
                // heads move.
                getPresentationManager().applyContentBounds(getChatHeadsManager().getPresentationParams());
                return;
            default:
                getStateMachine().handleUnimplementedAction(action);
                return;
        }

        getStateMachine().changeStateByType(Reflection.getOrCreateKotlinClass(ChatHeadsFlowController.class));
    }

    final class PresentCallback extends Lambda implements Function1 {

        PresentCallback() {
            super(1);
        }

        public final void showPresentation(ZalviriaActivity it) {
            Intrinsics.checkParameterIsNotNull(it, "activity");
            // The chat heads are reset and disabled before their params supply the content bounds.
            getChatHeadsManager().reset();
            getChatHeadsManager().setDisabled(true);

            PresentationManager presentationManager = getPresentationManager();
            // The tooltip view is built for this activity and attached as the accessory. The chat
            // heads are shown, the content container is hidden, and present() runs last.
            presentationManager.setContentBounds(getChatHeadsManager().getPresentationParams()).attachAccessory(getTooltipManager().getTooltipView(it)).withShowChatHeads().withHideContentContainer().withPresent().present();

            // Scheduled after present(); detachActivity cancels it.
            getTooltipManager().scheduleDismiss();

            getLogger().logVerbose(getLogTag(), "L02E006", "Presenting tooltip...");
        }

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
        ChatHeadsManager chatHeadsManager = this.chatHeadsManager;
        if (chatHeadsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatHeadsManager");
        }
        // Reverses the setDisabled(true) made when presenting.
        chatHeadsManager.setDisabled(false);

        ChatHeadsManager chatHeadsManager2 = this.chatHeadsManager;
        if (chatHeadsManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatHeadsManager");
        }
        chatHeadsManager2.getView().setEnabled(false);
        TooltipController tooltipController = this.tooltipManager;
        if (tooltipController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tooltipManager");
        }
        // Cancels the dismissal scheduled in showPresentation before the accessory is detached.
        tooltipController.cancelDismiss();

        // Ends with withDismiss instead of removing the content.
        getPresentationManager().withDetachAccessory().withDismiss();

        getLogger().logVerbose(getLogTag(), "L02E007", "Dismissing tooltip...");
    }

    public final ChatHeadsManager getChatHeadsManager() {
        ChatHeadsManager manager = this.chatHeadsManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatHeadsManager");
        }
        return manager;
    }
}
