/*
 * Picks one of two no-argument actions by kind. Kind 0 publishes an UpdateHouseHoldMemberState
 * holding only the data state of a HouseholdUpdatesState payload on the view model's
 * enrollmentState. Any other kind calls a one-argument function with a String. Unlike
 * HouseholdStateAction, kind 0 here expects the Resource in first and the view model in second.
 */
package app.household;

import com.galberio.mobile.android.util.Resource;

import household.HouseholdUpdatesState;
import household.edit.StateHolder;
import household.edit.UpdateHouseHoldMemberState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class ResultStateAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultStateAction(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                final Resource resource = (Resource) this.first;
                final HouseholdMemberViewModel householdMemberViewModel = (HouseholdMemberViewModel) this.second;
                final UpdateHouseHoldMemberState updateHouseHoldMemberState = new UpdateHouseHoldMemberState(null);
                updateHouseHoldMemberState.setDataState(((HouseholdUpdatesState) resource.getData()).getDataState());
                final MutableState enrollmentState = householdMemberViewModel.enrollmentState;
                ((StateHolder) householdMemberViewModel.getEnrollment().getValue()).getClass();
                enrollmentState.setValue(new StateHolder<>(updateHouseHoldMemberState));
                return Unit.INSTANCE;
            }
            default -> {
                ((Function1) this.first).invoke((String) this.second);
                return Unit.INSTANCE;
            }
        }
    }
}
