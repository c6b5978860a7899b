/*
 * Picks one of two no-argument actions by kind. Kind 0 turns a suffix-lookup Resource into a
 * SuffixListState. That state takes its message and data state from the GetSuffixState payload and
 * its error code from the Resource itself, and is then published on the view model's
 * memberListState. Any other kind starts a location permission request with the given Context and
 * PermissionLauncher.
 */
package app.household;

import android.content.Context;

import com.galberio.mobile.android.util.Resource;

import household.GetSuffixState;
import household.edit.StateHolder;
import household.edit.SuffixListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import launcher.PermissionLauncher;

import location.LocationHelperKt;

import androidx.compose.runtime.MutableState;

import app.screen.compose.DataStateHolder;

public final class ErrorOrContextAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ErrorOrContextAction(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default -> {
                LocationHelperKt.launchPermissionRequest((Context) this.first, (PermissionLauncher) this.second);
                return Unit.INSTANCE;
            }
            case 0 -> {
                final HouseholdMemberViewModel householdMemberViewModel = (HouseholdMemberViewModel) this.first;
                final Resource resource = (Resource) this.second;
                final DataStateHolder suffixListState = new SuffixListState(null);
                // The message comes from the payload, not from the Resource, unlike the error code
                // set below, which comes from the Resource.
                suffixListState.message = ((GetSuffixState) resource.getData()).getMessage();
                suffixListState.setDataState(((GetSuffixState) resource.getData()).getDataState());
                suffixListState.errorCode = resource.getErrorCode();
                final MutableState memberListState = householdMemberViewModel.memberListState;
                ((StateHolder) householdMemberViewModel.memberListStateRef.getValue()).getClass();
                memberListState.setValue(new StateHolder<>(suffixListState));
                return Unit.INSTANCE;
            }
        }
    }
}
