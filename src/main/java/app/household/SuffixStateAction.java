/*
 * Maps a suffix-lookup Resource into a SuffixListState holding the suffix names and the data state
 * of its GetSuffixState payload. It then publishes that state, wrapped in a StateHolder, on the
 * view model's memberListState.
 */
package app.household;

import com.galberio.mobile.android.preferences.edithouseholdmember.model.GetSuffixResponse;
import com.galberio.mobile.android.util.Resource;

import household.GetSuffixState;
import household.edit.StateHolder;
import household.edit.SuffixListState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class SuffixStateAction implements Function0 {
    public final HouseholdMemberViewModel owner;
    public final Resource resource;

    public SuffixStateAction(final HouseholdMemberViewModel owner, final Resource resource) {
        this.owner = owner;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        final SuffixListState suffixListState = new SuffixListState(null);
        final Resource resource = this.resource;
        final GetSuffixResponse a = ((GetSuffixState) resource.getData()).suffixResponse;
        if (a != null) {
            a.getTransId();
        }
        // suffixResponse may be null; suffixes is then set to null rather than to an empty list,
        // so readers of suffixes must handle null.
        final GetSuffixResponse a2 = ((GetSuffixState) resource.getData()).suffixResponse;
        List suffixNames;
        if (a2 != null) {
            suffixNames = a2.getSuffixNames();
        }
        else {
            suffixNames = null;
        }
        suffixListState.suffixes = suffixNames;
        // The data state is copied from the payload whether or not a response is present.
        suffixListState.setDataState(((GetSuffixState) resource.getData()).getDataState());
        final HouseholdMemberViewModel owner = this.owner;
        final MutableState memberListState = owner.memberListState;
        ((StateHolder) owner.memberListStateRef.getValue()).getClass();
        memberListState.setValue(new StateHolder<>(suffixListState));
        return Unit.INSTANCE;
    }
}
