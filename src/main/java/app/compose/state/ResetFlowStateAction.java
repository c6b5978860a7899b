/*
 * No-argument action that resets the household member view model's enrollment state. It replaces
 * the state with a fresh StateHolder wrapping an UpdateHouseHoldMemberState built with null.
 */
package app.compose.state;

import app.household.HouseholdMemberViewModel;

import androidx.compose.runtime.MutableState;

import household.edit.StateHolder;
import household.edit.UpdateHouseHoldMemberState;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlowStateAction implements Function0 {
    public final HouseholdMemberViewModel viewModel;

    public ResetFlowStateAction(HouseholdMemberViewModel householdMemberViewModel) {
        this.viewModel = householdMemberViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UpdateHouseHoldMemberState updateHouseHoldMemberState = new UpdateHouseHoldMemberState(null);
        MutableState enrollmentState = this.viewModel.enrollmentState;
        // The current value is read and checked for null before the reset; if getEnrollment holds
        // null, requireNonNull throws NullPointerException and the state is left as it was.
        StateHolder stateHolder = (StateHolder) this.viewModel.getEnrollment().getValue();
        Objects.requireNonNull(stateHolder);
        enrollmentState.setValue(new StateHolder(updateHouseHoldMemberState));
        return Unit.INSTANCE;
    }
}
