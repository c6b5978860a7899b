/*
 * Holds two no-argument callbacks, chosen by kind. Kind 0 ends any active trace and pops the
 * navigation back stack. Any other kind resets a reschedule payment view model by publishing a
 * fresh SaveRescheduleState wrapped in a ResourceState.
 */
package app.screens;

import androidx.navigation.NavController;
import androidx.compose.runtime.MutableState;

import app.checkout3.ResourceState;
import app.dallenor.reschedule.SaveRescheduleState;
import app.dallenor.reschedule2.ReschedulePaymentViewModel;
import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearCacheOrResetAction implements Function0 {

    // Selects which of the two actions this instance runs.
    public final int kind;
    public final Object owner;

    public ClearCacheOrResetAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                NavController navController = (NavController) owner;
                TraceContext traceContext = TraceContext.Companion.getInstance();
                // getInstance may return null. In that case the back stack is still popped.
                if (traceContext != null) {
                    traceContext.end();
                }
                navController.popBackStack();
                return Unit.INSTANCE;
            default:
                ReschedulePaymentViewModel viewModel = (ReschedulePaymentViewModel) owner;
                // A newly built state replaces whatever reschedule result was showing.
                SaveRescheduleState saveState = new SaveRescheduleState();
                // The getClass call below throws NullPointerException when the current reschedule
                // state is null, so that state must already hold a value before the reset.
                MutableState uiState = viewModel.getReschedule();
                ((ResourceState) viewModel.getRescheduleState().getValue()).getClass();
                uiState.setValue(new ResourceState<>(saveState));
                return Unit.INSTANCE;
        }
    }
}
