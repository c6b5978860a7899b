/*
 * Opens the add/edit household member screen for one member. invoke first launches
 * HouseholdMemberEditTask with the captured user data on the captured scope. It then stores the
 * preferences and the household member list in the current back stack entry's SavedStateHandle,
 * and only then navigates. The writes must come before navigate, because after it the current
 * entry is the new destination and the values would land there instead.
 */
package app.preferences.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import com.galberio.mobile.android.userprefernce.model.HouseholdMember;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HouseholdEditAction implements Function0 {
    public final CoroutineScope $coroutineScope;
    public final NavController $navigator;
    public final PreferencesDataModel $preferences;
    /**
     * Passed unchanged as the second argument of AddEditHouseholdMemberScreen.
     */
    public final int $householdMemberId;
    public final UserDataPreference $userData;

    public HouseholdEditAction(CoroutineScope coroutineScope, NavController navController, PreferencesDataModel preferencesDataModel, int n10, UserDataPreference userDataPreference) {
        this.$coroutineScope = coroutineScope;
        this.$navigator = navController;
        this.$preferences = preferencesDataModel;
        this.$householdMemberId = n10;
        this.$userData = userDataPreference;
    }

    @Override
    public final Object invoke() {
        HouseholdMemberEditTask editTask = new HouseholdMemberEditTask(this.$userData, null);
        CoroutineLauncher.launch(this.$coroutineScope, null, null, editTask, 3);
        NavController navigator = this.$navigator;
        // Hands the preferences and household members to the next screen.
        NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
        PreferencesDataModel preferences = this.$preferences;
        // With no current entry nothing is stored, yet the navigation below still runs.
        if (entry != null) {
            SavedStateHandle savedState = entry.getSavedStateHandle();
            if (savedState != null) {
                savedState.set("preferences", preferences);
            }
        }
        // The entry is looked up again, but no navigation has happened yet, so this is the same
        // entry that received "preferences".
        NavBackStackEntry memberEntry = navigator.getCurrentBackStackEntry();
        if (memberEntry != null) {
            SavedStateHandle savedState = memberEntry.getSavedStateHandle();
            if (savedState != null) {
                GetEnrollmentsInfoResponse getEnrollmentsInfoResponse;
                List<HouseholdMember> householdMembers;
                // The list falls back to null when the preferences or their enrollment info are
                // null. Null is still written under "householdmemberlist" rather than the key
                // being skipped.
                if (preferences != null && (getEnrollmentsInfoResponse = preferences.getGetEnrollmentsInfoResponse()) != null) {
                    householdMembers = getEnrollmentsInfoResponse.getHouseholdMembers();
                } else {
                    householdMembers = null;
                }
                savedState.set("householdmemberlist", householdMembers);
            }
        }
        navigator.navigate(new MembershipDetailsDestination.AddEditHouseholdMemberScreen(false, this.$householdMemberId));
        return Unit.INSTANCE;
    }
}
