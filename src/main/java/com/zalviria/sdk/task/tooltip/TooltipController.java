/*
 * Builds one tooltip view per controller, refilling the shared model first, and turns every
 * dismissal into a TooltipDismiss action on the state machine. A touch on the view and the
 * auto-dismiss from scheduleDismiss both run dismiss, which first removes any pending
 * auto-dismiss. scheduleDismiss and cancelDismiss do nothing before getTooltipView creates the
 * view, and clearView makes the next call build a new one.
 */
package com.zalviria.sdk.task.tooltip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.zalviria.sdk.ActionIdentifier;
import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.StateMachine;

public final class TooltipController {
    public TooltipModelMapper tooltipModelMapper;
    public StateMachine stateMachine;
    private TooltipView tooltipView;
    /**
     * Mask 31 selects every default; this same instance is given to the view and refilled by each
     * getTooltipView call.
     */
    private TooltipModel model = new TooltipModel(null, null, 0, null, 0, 31, null);
    /**
     * One shared instance, so removeCallbacks cancels exactly what scheduleDismiss posted.
     */
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public final void run() {
            TooltipController.dismissTooltip(TooltipController.this);
        }
    };

    public static final void dismissTooltip(TooltipController controller) {
        controller.dismiss();
    }

    /**
     * Dismiss tooltip and notify the state machine
     */
    private final void dismiss() {
        View view = tooltipView;
        if (view != null) {
            // Stops a pending auto-dismiss from sending a second TooltipDismiss after a touch.
            view.removeCallbacks(dismissRunnable);
        }
        StateMachine stateMachine = this.stateMachine;
        if (stateMachine == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateMachine");
        }
        stateMachine.handleActionIdentifier(ActionIdentifier.TooltipDismiss);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final TooltipView getTooltipView(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        TooltipModelMapper tooltipModelMapper = this.tooltipModelMapper;
        if (tooltipModelMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tooltipModelMapper");
        }
        // fills the model with the current resources and the status bar height
        tooltipModelMapper.populateModel(model);
        // Built once; later calls only refill the model, and the cached view keeps the text it was
        // first built with.
        if (tooltipView == null) {
            (tooltipView = new TooltipView(activity, model)).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent event) {
                    TooltipController.dismissTooltip(TooltipController.this);
                    // The event is not consumed so it can still be propagated to all relevant components
                    return false;
                }
            });
        }
        TooltipView view = tooltipView;
        if (view == null) {
            Intrinsics.throwNpe();
        }
        return view;
    }

    /**
     * Posts the runnable to auto dismiss tooltip
     */
    public final void scheduleDismiss() {
        View view = tooltipView;
        if (view != null) {
            // Fires after 10 s; a no-op before the view exists.
            view.postDelayed(dismissRunnable, 10000L);
        }
    }

    /**
     * Remove the scheduled dismiss
     */
    public final void cancelDismiss() {
        View view = tooltipView;
        if (view != null) {
            view.removeCallbacks(dismissRunnable);
        }
    }

    /**
     * Clear the tooltip view
     */
    public void clearView() {
        // A dismiss already posted on the old view stays queued, and cancelDismiss can no longer
        // reach it.
        tooltipView = null;
    }
}
