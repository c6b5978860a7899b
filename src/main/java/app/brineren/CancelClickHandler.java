/*
 * Handles a cancel click. It clears the view model's error flag, records the cancel action on the
 * current trace and ends that trace, then pops the navigator back one destination.
 */
package app.brineren;

import androidx.navigation.NavHostController;

import sysator.SysaTorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracing.TraceContext;

public final class CancelClickHandler implements Function0 {
    public final SysaTorViewModel viewModel;
    public final NavHostController navigator;

    public CancelClickHandler(SysaTorViewModel viewModel, NavHostController navigator) {
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Reset before leaving, so hasError is false whatever state the screen was in.
        this.viewModel.getHasError().setValue(Boolean.FALSE);
        TraceContext tc = TraceContext.Companion.getInstance();
        if (tc != null) {
            tc.trackAction("Driver Instructions Cancel Clicked");
        }
        // The trace instance is fetched again and null-checked each time, so missing tracing only
        // skips these calls and never stops the back navigation below.
        TraceContext tc2 = TraceContext.Companion.getInstance();
        if (tc2 != null) {
            tc2.endTrace();
        }
        this.navigator.popBackStack();
        return Unit.INSTANCE;
    }
}
