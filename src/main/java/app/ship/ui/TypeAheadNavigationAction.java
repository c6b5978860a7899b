/*
 * Zero-argument action that first launches a ship-from search tracker on the scope, then branches
 * on whether any text is present. With text, it may route a US ship-from address to the
 * missing-contact-info screen. With none, it clears earlier ship-from results from the current
 * back stack entry's saved state and opens the type-ahead screen. Every saved-state edit targets
 * the entry that is current before navigate, and that entry becomes the previous one once the
 * type-ahead screen shows.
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

public final class TypeAheadNavigationAction implements Function0 {

    public final CoroutineScope scope;
    public final ShipPackageViewModel uiState;
    public final NavController viewState;
    public final String text;
    public final InputWrapper inputWrapper;

    public TypeAheadNavigationAction(CoroutineScope scope, String text, InputWrapper inputWrapper, ShipPackageViewModel uiState, NavController viewState) {
        this.scope = scope;
        this.text = text;
        this.inputWrapper = inputWrapper;
        this.uiState = uiState;
        this.viewState = viewState;
    }

    @Override
    public Object invoke() {
        CoroutineLauncher.launch(this.scope, null, null, new ShipFromSearchTracker(this.uiState), 3);
        NavController navController = this.viewState;
        // Text in either field takes this branch: text "" with input "12 Main" still counts. Only
        // when both are empty does control fall through to the type-ahead path.
        if (this.text.length() != 0 || this.inputWrapper.value.length() > 0) {
            ShipPackageViewModel shipPackageViewModel = this.uiState;
            PackageAddress packageAddress = (PackageAddress) shipPackageViewModel.getShipFromPackageAddress().getValue();
            String countryCode = packageAddress.getCountryCode();
            // A null country code, or one that isUsCountry rejects, ends the action here with no
            // navigation.
            if (countryCode != null && ShipRatingUtilsKtKt.isUsCountry(countryCode)) {
                AddressEntryScreens.INSTANCE.navigateToMissingContactInfo(shipPackageViewModel, navController, shipPackageViewModel.getShipFromAddressDetails());
            }
        } else {
            // Each step below fetches the current entry again and skips itself when the entry or
            // its SavedStateHandle is null, so a missing entry still reaches navigate.
            NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
            if (currentEntry != null) {
                SavedStateHandle savedStateHandle = currentEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    savedStateHandle.set("typeAheadFrom", 1);
                }
            }
            NavBackStackEntry currentEntry2 = navController.getCurrentBackStackEntry();
            if (currentEntry2 != null) {
                SavedStateHandle savedStateHandle2 = currentEntry2.getSavedStateHandle();
                if (savedStateHandle2 != null) {
                    // Removing the completed ship-from address and the ship-from service data
                    // means neither key holds an earlier result while the new search runs.
                    PackageAddress packageAddress2 = (PackageAddress) savedStateHandle2.remove("completeAddressShipFrom");
                }
            }
            NavBackStackEntry currentEntry3 = navController.getCurrentBackStackEntry();
            if (currentEntry3 != null) {
                SavedStateHandle savedStateHandle3 = currentEntry3.getSavedStateHandle();
                if (savedStateHandle3 != null) {
                    ShipAddressData shipAddressData = (ShipAddressData) savedStateHandle3.remove("shipFromForService");
                }
            }
            NavBackStackEntry currentEntry4 = navController.getCurrentBackStackEntry();
            SavedStateHandle savedStateHandle4;
            AddressDetails addressDetails;
            // With no entry, no handle or no stored addressData, a fresh AddressDetails is used,
            // so the type check below still runs on a non-null object.
            if (currentEntry4 == null || (savedStateHandle4 = currentEntry4.getSavedStateHandle()) == null || (addressDetails = (AddressDetails) savedStateHandle4.get("addressData")) == null) {
                addressDetails = new AddressDetails();
            }
            // Address data is removed only when it came from device contacts or type-ahead on the
            // ship-from side; data of any other type stays in saved state.
            if (addressDetails.getAddressType() == AddressType2.DEVICE_CONTACTS_SHIP_FROM || addressDetails.getAddressType() == AddressType2.GOOGLE_TYPE_AHEAD_SHIP_FROM) {
                NavBackStackEntry currentEntry5 = navController.getCurrentBackStackEntry();
                if (currentEntry5 != null) {
                    SavedStateHandle savedStateHandle5 = currentEntry5.getSavedStateHandle();
                    if (savedStateHandle5 != null) {
                        AddressDetails addressDetails2 = (AddressDetails) savedStateHandle5.remove("addressData");
                    }
                }
            }
            navController.navigate(new Destination.GoogleTypeAheadScreen());
        }
        return Unit.INSTANCE;
    }
}
