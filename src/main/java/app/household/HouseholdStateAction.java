/*
 * Picks one of two no-argument actions by kind. Kind 0 maps a household-update Resource into an
 * UpdateHouseHoldMemberState and publishes it on the view model's enrollmentState. Any other kind
 * calls a one-argument function with a String. In kind 0 the payload's response field a may be
 * null. Each copied value is then guarded separately and falls back to null or false, while the
 * data state is still copied from the payload.
 */
package app.household;

import com.galberio.mobile.android.preferences.edithouseholdmember.model.HouseHoldUpdatesResponse;
import com.galberio.mobile.android.util.Resource;

import household.HouseholdUpdatesState;
import household.edit.StateHolder;
import household.edit.UpdateHouseHoldMemberState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class HouseholdStateAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public HouseholdStateAction(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default -> {
                ((Function1) this.first).invoke((String) this.second);
                return Unit.INSTANCE;
            }
            case 0 -> {
                final HouseholdMemberViewModel householdMemberViewModel = (HouseholdMemberViewModel) this.first;
                final Resource resource = (Resource) this.second;
                final UpdateHouseHoldMemberState updateHouseHoldMemberState = new UpdateHouseHoldMemberState(null);
                final HouseHoldUpdatesResponse a = ((HouseholdUpdatesState) resource.getData()).a;
                String enrollmentToken;
                if (a != null) {
                    enrollmentToken = a.getEnrollmentToken();
                }
                else {
                    enrollmentToken = null;
                }
                // The enrollment token is stored in enrollmentNumberInput, and below the
                // authentication methods are stored in errors, so the target fields do not share
                // the response getters' names.
                updateHouseHoldMemberState.enrollmentNumberInput = enrollmentToken;
                final HouseHoldUpdatesResponse a2 = ((HouseholdUpdatesState) resource.getData()).a;
                List errors;
                if (a2 != null) {
                    errors = a2.getAuthenticationMethods();
                }
                else {
                    errors = null;
                }
                updateHouseHoldMemberState.errors = errors;
                final HouseHoldUpdatesResponse a3 = ((HouseholdUpdatesState) resource.getData()).a;
                if (a3 != null) {
                    a3.getTransId();
                }
                final HouseHoldUpdatesResponse a4 = ((HouseholdUpdatesState) resource.getData()).a;
                boolean isUpdated;
                if (a4 != null) {
                    // For example, a response whose getIdentityCheckRequired is true sets
                    // isUpdated to true, while a missing response leaves it false.
                    isUpdated = a4.getIdentityCheckRequired();
                }
                else {
                    isUpdated = false;
                }
                updateHouseHoldMemberState.isUpdated = isUpdated;
                updateHouseHoldMemberState.setDataState(((HouseholdUpdatesState) resource.getData()).getDataState());
                final MutableState enrollmentState = householdMemberViewModel.enrollmentState;
                ((StateHolder) householdMemberViewModel.getEnrollment().getValue()).getClass();
                enrollmentState.setValue(new StateHolder<>(updateHouseHoldMemberState));
                return Unit.INSTANCE;
            }
        }
    }
}
