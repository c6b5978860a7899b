/*
 * Zero-argument action whose kind decides how the captured target is treated: kind 0 requests
 * focus on it as a FocusRequester, and any other kind sets the TrackingDetailsViewModel's
 * isSubmitting state to false.
 */
package jaldelin.ui;

import androidx.compose.ui.focus.FocusRequester;

import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFocusAction implements Function0 {
    public final int kind;
    public final Object target;

    public ResetFocusAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A target of the wrong type for the kind fails with ClassCastException only when invoked.
        switch (this.kind) {
            case 0:
                FocusRequester.requestFocus((FocusRequester) target);
                return Unit.INSTANCE;
            default:
                ((TrackingDetailsViewModel) target).isSubmitting.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
