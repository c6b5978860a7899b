package app.preferences.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import com.galberio.mobile.android.userprefernce.model.HouseholdMember;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts the household member edit task, stores data on the current back-stack entry, and then
 * navigates to the add/edit screen with $householdMemberId.
 */
public final class HouseholdEditAction implements Function0 {
    public final gs.I_2 $coroutineScope;
    public final W2.m $navigator;
    public final PreferencesDataModel $preferences;
    public final int $householdMemberId;
    public final UserDataPreference $userData;

    public HouseholdEditAction(gs.I_2 coroutineScope, W2.m navController, PreferencesDataModel preferencesDataModel, int n10, UserDataPreference userDataPreference) {
        this.$coroutineScope = coroutineScope;
        this.$navigator = navController;
        this.$preferences = preferencesDataModel;
        this.$householdMemberId = n10;
        this.$userData = userDataPreference;
    }

    @Override
    public final Object invoke() {
        HouseholdMemberEditTask editTask = new HouseholdMemberEditTask(this.$userData, null);
        // The task is launched asynchronously, and navigation below does not wait for it.
        gs.h_2.b(this.$coroutineScope, null, null, editTask, 3);
        W2.m navigator = this.$navigator;
        // Hands the preferences and household members to the next screen.
        W2.j_2 entry = navigator.i();
        PreferencesDataModel preferences = this.$preferences;
        if (entry != null) {
            androidx.lifecycle.N_2 savedState = entry.b();
            if (savedState != null) {
                savedState.f(preferences, "preferences");
            }
        }
        W2.j_2 memberEntry = navigator.i();
        if (memberEntry != null) {
            androidx.lifecycle.N_2 savedState = memberEntry.b();
            if (savedState != null) {
                GetEnrollmentsInfoResponse getEnrollmentsInfoResponse;
                List<HouseholdMember> householdMembers;
                // A null preferences object or a null enrollments response stores null under
                // "householdmemberlist" rather than skipping the key.
                if (preferences != null && (getEnrollmentsInfoResponse = preferences.getGetEnrollmentsInfoResponse()) != null) {
                    householdMembers = getEnrollmentsInfoResponse.getHouseholdMembers();
                } else {
                    householdMembers = null;
                }
                savedState.f(householdMembers, "householdmemberlist");
            }
        }
        // The false flag and the member id go into the destination.
        W2.m.u(navigator, new MembershipDetailsDestination.AddEditHouseholdMemberScreen(false, this.$householdMemberId), null, 6);
        return Unit.INSTANCE;
    }
}
