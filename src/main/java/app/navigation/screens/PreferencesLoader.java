/*
 * Saves the edited preference state before the next navigation step. If a preferences model is
 * present, it copies the view model's members into the enrollment response. It then stores the
 * model under "preferences" in the current back stack entry's saved state and removes the
 * "fromMemberShipDetail" key there. After that, whether or not a model was given, it runs the user
 * state's reset of the household member list.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import androidx.lifecycle.SavedStateHandle;

import app.household.HouseholdMemberViewModel;
import household.edit.EditHouseHoldMemberUserState;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferencesLoader implements Function0 {
    public final PreferencesDataModel preferencesDataModel;
    public final EditHouseHoldMemberUserState userState;
    public final NavHostController navController;
    public final HouseholdMemberViewModel householdMemberViewModel;

    public PreferencesLoader(PreferencesDataModel preferencesDataModel, EditHouseHoldMemberUserState userState, NavHostController navController, HouseholdMemberViewModel householdMemberViewModel) {
        this.preferencesDataModel = preferencesDataModel;
        this.userState = userState;
        this.navController = navController;
        this.householdMemberViewModel = householdMemberViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PreferencesDataModel preferencesDataModel = this.preferencesDataModel;
        if (preferencesDataModel != null) {
            // new ArrayList takes a separate copy of the members as they are now, so later changes
            // to the view model's collection do not alter the list inside the stored model.
            preferencesDataModel.getGetEnrollmentsInfoResponse().setHouseholdMembers(new ArrayList(this.householdMemberViewModel.members));
            NavController navController = this.navController;
            // If there is no current back stack entry, the model is not stored. The enrollment
            // response was still updated in place above.
            NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
            if (currentBackStackEntry != null) {
                SavedStateHandle savedStateHandle = currentBackStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    savedStateHandle.set("preferences", preferencesDataModel);
                }
            }
            // The entry is looked up again and checked for null again before the key is removed.
            // Both changes go to whatever entry is current at the time of each call.
            NavBackStackEntry currentBackStackEntry2 = navController.getCurrentBackStackEntry();
            if (currentBackStackEntry2 != null) {
                SavedStateHandle savedStateHandle2 = currentBackStackEntry2.getSavedStateHandle();
                if (savedStateHandle2 != null) {
                    savedStateHandle2.remove("fromMemberShipDetail");
                }
            }
        }
        // The reset runs after the save, and it also runs when preferencesDataModel is null.
        this.userState.resetHouseHoldMemberList.invoke();
        return Unit.INSTANCE;
    }
}
