/*
 * Stores a new HouseholdDefaults as the view model's opt-in state, wrapped in a StateHolder. It
 * carries only the data state of a CompleteLordaRaState payload; message and error code are not
 * set here.
 */
package app.household;

import com.galberio.mobile.android.util.Resource;

import household.CompleteLordaRaState;
import household.edit.HouseholdDefaults;
import household.edit.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ResourceStateAction implements Function0 {
    public final Resource resource;
    public final HouseholdMemberViewModel owner;

    public ResourceStateAction(final HouseholdMemberViewModel owner, final Resource resource) {
        this.resource = resource;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        final HouseholdDefaults householdDefaults = new HouseholdDefaults();
        // getData must hold a CompleteLordaRaState; a null result throws here.
        householdDefaults.setDataState(((CompleteLordaRaState) this.resource.getData()).getDataState());
        final HouseholdMemberViewModel owner = this.owner;
        final MutableState optInState = owner.getOptInState();
        ((StateHolder) optInState.getValue()).getClass();
        optInState.setValue(new StateHolder<>(householdDefaults));
        return Unit.INSTANCE;
    }
}
