/*
 * Copies the data state and message of a CompleteLordaRaState payload, plus the Resource's error
 * code, into a new HouseholdDefaults. It then stores that object, wrapped in a StateHolder, as the
 * view model's opt-in state.
 */
package app.household;

import com.galberio.mobile.android.util.Resource;

import household.CompleteLordaRaState;
import household.edit.HouseholdDefaults;
import household.edit.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import app.screen.compose.DataStateHolder;

public final class ErrorStateAction implements Function0 {
    public final HouseholdMemberViewModel owner;
    public final Resource resource;

    public ErrorStateAction(final HouseholdMemberViewModel owner, final Resource resource) {
        this.owner = owner;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        final DataStateHolder householdDefaults = new HouseholdDefaults();
        final Resource resource = this.resource;
        // getData is cast twice and must return a non-null CompleteLordaRaState both times, or the
        // action throws before the opt-in state is replaced.
        householdDefaults.setDataState(((CompleteLordaRaState) resource.getData()).getDataState());
        householdDefaults.message = ((CompleteLordaRaState) resource.getData()).getMessage();
        householdDefaults.errorCode = resource.getErrorCode();
        final HouseholdMemberViewModel owner = this.owner;
        final MutableState optInState = owner.getOptInState();
        ((StateHolder) optInState.getValue()).getClass();
        optInState.setValue(new StateHolder<>(householdDefaults));
        return Unit.INSTANCE;
    }
}
