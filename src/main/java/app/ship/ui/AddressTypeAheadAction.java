/*
 * Runs the ship-to address action, and the tracking call always comes first. When both the query
 * and the input are empty, it clears earlier ship-to values from the current back stack entry's
 * saved state and opens the type-ahead search screen. Otherwise, for a US ship-to country, it goes
 * to the missing-contact-info flow.
 */
package app.ship.ui;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.addressbook.viewmodel.ShipPackageViewModel;
import app.support.AddressType2;
import app.support.ShipRatingUtilsKtKt;

import com.galberio.mobile.android.core.model.AddressDetails;
import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.navigation.destination.Destination;
import com.galberio.mobile.android.payment.shipping.common.model.ShipAddressData;
import com.galberio.mobile.android.ship.packagesTab.data.model.PackageAddress;

import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddressTypeAheadAction implements Function0 {
    public final CoroutineScope scope;
    public final String query;
    public final InputWrapper input;
    public final ShipPackageViewModel viewModel;
    public final NavController navigator;

    public AddressTypeAheadAction(CoroutineScope coroutineScope, String str,InputWrapper isShipToText,
                                  ShipPackageViewModel viewModel, NavController navController) {
        this.scope = coroutineScope;
        this.query = str;
        this.input = isShipToText;
        this.viewModel = viewModel;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        ShipToSearchTrackingKt.shipToSearchTracking(this.viewModel);
    NavController navigator = this.navigator;
    ShipPackageViewModel viewModel = this.viewModel;
    // Both must be empty to open search. A single non-empty value, such as query "" with input "12
    // Main", takes the else branch.
    if (this.query.length() == 0 && this.input.value.length() <= 0) {
        SavedStateHandle savedStateHandle, savedStateHandle2, savedStateHandle3, savedStateHandle4, savedStateHandle5;
        // Despite its name, this reads the current entry, like every read below, so each key set
        // or removed here lives in that one entry's saved state. A missing entry or handle skips
        // only that step.
        NavBackStackEntry previousEntry = navigator.getCurrentBackStackEntry();
        if (previousEntry != null && (savedStateHandle5 = previousEntry.getSavedStateHandle()) != null) {
            savedStateHandle5.set("typeAheadFrom", 2);
        }
        NavBackStackEntry currentEntry = navigator.getCurrentBackStackEntry();
        if (currentEntry != null && (savedStateHandle4 = currentEntry.getSavedStateHandle()) != null) {
            // The removed value is discarded; only the removal matters.
            PackageAddress packageAddress = (PackageAddress) savedStateHandle4.remove("completeAddressShipTo");
        }
        NavBackStackEntry currentEntry2 = navigator.getCurrentBackStackEntry();
        if (currentEntry2 != null && (savedStateHandle3 = currentEntry2.getSavedStateHandle()) != null) {
            ShipAddressData shipAddressData = (ShipAddressData) savedStateHandle3.remove("shipToForService");
        }
        AddressDetails addressDetails = null;
        NavBackStackEntry currentEntry3 = navigator.getCurrentBackStackEntry();
        if (currentEntry3 != null && (savedStateHandle2 = currentEntry3.getSavedStateHandle()) != null) {
            addressDetails = (AddressDetails) savedStateHandle2.get("addressData");
        }
        // With no stored address, a new AddressDetails is used, so the type check below never
        // reads null.
        if (addressDetails == null) {
            addressDetails = new AddressDetails();
        }
        // Stored address data is removed only for these two address types; any other type stays in
        // the saved state.
        if (addressDetails.getAddressType() == AddressType2.DEVICE_CONTACTS_SHIP_TO || addressDetails.getAddressType() == AddressType2.GOOGLE_TYPE_AHEAD_SHIP_TO) {
            NavBackStackEntry currentEntry4 = navigator.getCurrentBackStackEntry();
            if (currentEntry4 != null && (savedStateHandle = currentEntry4.getSavedStateHandle()) != null) {
                AddressDetails storedDetails = (AddressDetails) savedStateHandle.remove("addressData");
            }
        }
        // Navigation comes after all saved-state edits, so the destination is pushed only once the
        // current entry is updated.
        navigator.navigate(new Destination.GoogleTypeAheadScreen());
    } else {
        // Reads the ship-to country. The address held by the view model must be non-null here, or
        // the call fails.
        String countryCode = ((PackageAddress) viewModel.getShipToPackageAddress().getValue()).getCountryCode();
        // A null or non-US country code leaves the tracking call as the only effect of this
        // action.
        if (countryCode != null && ShipRatingUtilsKtKt.isUsCountry(countryCode)) {
            AddressEntryScreens.INSTANCE.navigateToMissingContactInfo(viewModel, navigator, viewModel.getShipToAddressDetails());
        }
    }
        return kotlin.Unit.INSTANCE;
    }
}
