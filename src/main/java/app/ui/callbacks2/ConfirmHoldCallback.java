/*
 * Handles a confirm click by starting a coroutine built from the analytics object, ending the
 * active trace span and navigating back, in that order.
 */
package app.ui.callbacks2;

import app.hold.DalleNorAnalytics;
import app.hold.HoldErrorReporter;

import app.nav.TraceSpan;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Launches the back-click coroutine, ends the active trace span and pops the back stack.
 */
public final class ConfirmHoldCallback implements Function0<Unit> {

    public final CoroutineScope scope;
    public final NavHostController formState;
    public final DalleNorAnalytics uiState;

    public ConfirmHoldCallback(CoroutineScope scope, NavHostController formState, DalleNorAnalytics uiState) {
        this.scope = scope;
        this.formState = formState;
        this.uiState = uiState;
    }

    @Override
    public Unit invoke() {
        CoroutineLauncher.launch(this.scope, null, null, new PaymentBackClickLambda(this.uiState), 3);
        // If no span is active, the end step is skipped, but the back stack is still popped.
        TraceSpan span = HoldErrorReporter.activeTraceSpan;
        if (span != null) {
            span.end();
        }
        // Popping happens last, after both the coroutine launch and the span end have been issued.
        this.formState.popBackStack();
        return Unit.INSTANCE;
    }
}
