/*
 * Confirm handler for the enrollment flow. On each call it finishes any active trace, pops the
 * back stack, and, if the sheet is still visible, launches a coroutine built from the sheet state.
 * The captured authorize flag decides how many destinations are popped.
 */
package app.synorio;

import androidx.compose.material3.SheetState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import tracing.ThreadLocalTraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnrollmentConfirmAction implements Function0 {
    public final boolean $isAuthorize;
    public final NavController $navigator;
    public final CoroutineScope $scope;
    public final SheetState $sheetState;

    public EnrollmentConfirmAction(
            final boolean $isAuthorize,
            final NavController $navigator,
            final SheetState $sheetState,
            final CoroutineScope $scope) {
        this.$isAuthorize = $isAuthorize;
        this.$navigator = $navigator;
        this.$sheetState = $sheetState;
        this.$scope = $scope;
    }

    @Override
    public final Object invoke() {
        // The trace is finished only when the calling thread has a context set.
        final ThreadLocalTraceContext tracer = ThreadLocalTraceContext.holder.get();
        if (tracer != null) {
            tracer.finish();
        }
        // In authorize mode two destinations are popped, this one and the unconditional pop below;
        // in other modes only one is popped.
        if (this.$isAuthorize) {
            this.$navigator.navigateUp();
        }
        this.$navigator.navigateUp();
        // The sheet state is checked after navigation, and the coroutine is started only while the
        // sheet is visible.
        if (this.$sheetState.isVisible()) {
            final DelayedLabelLambda block = new DelayedLabelLambda(this.$sheetState, null);
            CoroutineLauncher.launch(this.$scope, null, null, block, 3);
        }
        return Unit.INSTANCE;
    }
}
