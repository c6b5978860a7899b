/*
 * Implements Function0 and runs one of four actions on a target chosen by the selector. Selector 0
 * finishes an error activity, 1 clears a view model's submitting flag, 2 queries a pager, and any
 * other value sets a boolean state to false. The target must be of the type that its branch casts
 * to, or invoke throws ClassCastException.
 */
package app.navigation.actions;

import androidx.compose.runtime.MutableState;

import app.sysator.DeliveryInstructionsViewModel;

import androidx.compose.foundation.pager.PagerState;

import com.galberio.mobile.android.reactnative.views.error.ReactNativeErrorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenCallback implements Function0 {
    public final int selector;
    public final Object target;

    public ScreenCallback(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                ReactNativeErrorActivity activity = (ReactNativeErrorActivity) this.target;
                activity.finish();
                return Unit.INSTANCE;
            case 1:
                DeliveryInstructionsViewModel viewModel = (DeliveryInstructionsViewModel) this.target;
                viewModel.setSubmitting(false);
                return Unit.INSTANCE;
            case 2:
                PagerState pagerState = (PagerState) this.target;
                // Selector 2 returns the pager's current page instead of Unit.
                return pagerState.getCurrentPage();
            default:
                // Every selector other than 0, 1 and 2 reaches this branch, so those instances
                // must be built with a MutableState target.
                MutableState state = (MutableState) this.target;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
