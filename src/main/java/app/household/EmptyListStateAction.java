/*
 * Builds an UpdateHouseHoldMemberState from a Resource's data state, message and error code. It
 * then gives the view model an empty member list and publishes the new state on enrollmentState,
 * wrapped in a StateHolder.
 */
package app.household;

import com.galberio.mobile.android.util.Resource;

import household.HouseholdUpdatesState;
import household.edit.StateHolder;
import household.edit.UpdateHouseHoldMemberState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import app.screen.compose.DataStateHolder;

public final class EmptyListStateAction implements Function0 {
    public final HouseholdMemberViewModel owner;
    public final Resource resource;

    public EmptyListStateAction(final HouseholdMemberViewModel owner, final Resource resource) {
        this.owner = owner;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        final DataStateHolder updateHouseHoldMemberState = new UpdateHouseHoldMemberState(null);
        final Resource resource = this.resource;
        // getData must return a non-null HouseholdUpdatesState, otherwise the cast or call throws
        // before any view model state changes.
        updateHouseHoldMemberState.setDataState(((HouseholdUpdatesState) resource.getData()).getDataState());
        updateHouseHoldMemberState.message = resource.getMessage();
        updateHouseHoldMemberState.errorCode = resource.getErrorCode();
        final HouseholdMemberViewModel owner = this.owner;
        // A new empty list is assigned rather than clearing the old one, so code still holding the
        // previous list keeps its contents.
        owner.members = new ArrayList<>();
        final MutableState enrollmentState = owner.enrollmentState;
        ((StateHolder) owner.getEnrollment().getValue()).getClass();
        enrollmentState.setValue(new StateHolder<>(updateHouseHoldMemberState));
        return Unit.INSTANCE;
    }
}
