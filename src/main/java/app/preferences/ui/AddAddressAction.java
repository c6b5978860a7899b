/*
 * Handles an add-address tap in three steps: it launches a sheet job with the sheet state on the
 * given scope, launches a click job on the view model's own scope, then navigates to the
 * add-address destination. Both launches are fire-and-forget, so navigation does not wait for
 * either job. The destination is built from the view model's current values at the moment of the
 * tap.
 */
package app.preferences.ui;

import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;

import app.sysator.AddAddressClickJob;
import app.sysator.PreferenceViewModel;

import androidx.compose.material3.SheetState;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddAddressAction implements Function0 {
    public final CoroutineScope scope;
    public final NavController navigator;
    public final PreferenceViewModel viewModel;
    public final SheetState sheetState;

    public AddAddressAction(CoroutineScope scope, NavController navigator, PreferenceViewModel viewModel, SheetState sheetState) {
        this.scope = scope;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        SheetState state = sheetState;
        PreferencesScreenKt.AddAddressSheetJob sheetJob = new PreferencesScreenKt.AddAddressSheetJob(state, null);
        CoroutineLauncher.launch(scope, null, null, sheetJob, 3);
        Object companion = MembershipDetailsDestination.AddAddressScreen.Companion;
        PreferenceViewModel model = viewModel;
        // Throws NullPointerException here if the view model is null, before its scope is read;
        // the sheet job has already been launched by then.
        model.getClass();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, new AddAddressClickJob(model, null), 3);
        String primary = (String) model.primaryText.getValue();
        String secondary = model.secondaryText();
        // details is converted with toString(), so a null details throws at this point.
        String details = model.details.toString();
        // Members who are signed in get the new-membership flow, everyone else the preferences one
        String origin = ((Boolean) model.isLoading.getValue()).booleanValue() && model.appDataPrefUtil.isLoggedIn() ? "NEW_MEMBERSHIP" : "userpreference";
        // The primary, secondary and details strings fill the second to fourth slots, and origin
        // fills the eighth.
        MembershipDetailsDestination.AddAddressScreen dest = new MembershipDetailsDestination.AddAddressScreen(240, primary, secondary, details, null, null, null, origin, false);
        navigator.navigate(dest);
        return Unit.INSTANCE;
    }
}
