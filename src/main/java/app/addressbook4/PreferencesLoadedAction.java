/*
 * Handles a successful preferences load. It logs the success and publishes the loaded preferences
 * and data state as a new ResultState on the address book view model. It then stores the
 * preferences on the current navigation entry and moves to the membership details screen. With a
 * null controller the state is still updated, but nothing is saved and no navigation happens.
 */
package app.addressbook4;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.nav.Logger2;

import app.account.PreferenceDataState;
import app.account.ResultState;
import app.preferences.state.PreferencesLoadingState;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferencesLoadedAction implements Function0 {
    public final AddressBookViewModel viewModel;

    /**
     * May be null; both the save step and the navigate step are skipped then.
     */
    public final NavHostController navController;

    public final Resource resource;

    public PreferencesLoadedAction(AddressBookViewModel addressBookViewModel, NavHostController controller, Resource resource) {
        this.viewModel = addressBookViewModel;
        this.navController = controller;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        Logger2.info("GET Preferences API Success").send();
        PreferenceDataState preferenceState = new PreferenceDataState(null);
        Resource resource = this.resource;
        // Both the preferences payload and the data state come from the same resource data, which
        // must be a PreferencesLoadingState.
        preferenceState.preferencesData = ((PreferencesLoadingState) resource.getData()).preferencesData;
        preferenceState.setDataState(((PreferencesLoadingState) resource.getData()).getDataState());
        AddressBookViewModel viewModel = this.viewModel;
        MutableState searchResultState = viewModel.searchResultState;
        State searchResultHolder = viewModel.searchResultHolder;
        ((ResultState) searchResultHolder.getValue()).getClass();
        searchResultState.setValue(new ResultState<>(preferenceState));
        NavController companion = this.navController;
        if (companion != null) {
            NavBackStackEntry backStackEntry = companion.getCurrentBackStackEntry();
            if (backStackEntry != null) {
                SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    // Stored under the key "preferences" on the entry that is current before
                    // navigating, taking the data held by searchResultHolder; this is skipped if
                    // the entry or its handle is null.
                    savedStateHandle.set("preferences", ((PreferenceDataState) ((ResultState) searchResultHolder.getValue()).data).preferencesData);
                }
            }
        }
        // Navigation runs after the save, so the value lands on the entry being left rather than
        // on the new destination.
        if (companion != null) {
            companion.navigate(MembershipDetailsDestination.MembershipDetailsScreen.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
