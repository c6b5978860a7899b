/*
 * Binds the scope, three state holders, view model and event so a no-argument click can call
 * submitVacationRedirect with false. ToggleOnCallback is the same apart from the flag.
 */
package app.ui.callbacks2;

import app.dallenor.reschedule.ReschedulePaymentEvent;
import app.dallenor.reschedule.ReschedulePaymentUserState;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls {@link DalleNorScreen#submitVacationRedirect} with the flag set to false.
 */
public final class ToggleOffCallback implements Function0<Unit> {

    public final CoroutineScope scope;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final ReschedulePaymentUserState viewModel;
    public final ReschedulePaymentEvent uiState;

    /**
     * The constructor order matches the order in which the values reach submitVacationRedirect,
     * with false inserted after the scope.
     */
    public ToggleOffCallback(CoroutineScope scope, MutableState stateA, MutableState stateB, MutableState stateC, ReschedulePaymentUserState viewModel, ReschedulePaymentEvent uiState) {
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public Unit invoke() {
        // Each invocation repeats the call with the same captured instances; nothing is copied
        // between clicks.
        DalleNorScreen.submitVacationRedirect(this.scope, false, this.stateA, this.stateB, this.stateC, this.viewModel, this.uiState);
        return Unit.INSTANCE;
    }
}
