/*
 * Click action that starts find-location tracking for the user, optionally passes the address on,
 * and then navigates to the store locator. Order matters: the address is written into the current
 * back stack entry's saved state before navigate is called, while that entry is still current. A
 * null address, or one whose full address fails StringChecks.isValid, skips the hand-off but still
 * navigates.
 */
package app.pickup3;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.core.model.AddressDetails;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.StringChecks;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

public final class StoreLocatorNavigationAction implements Function0 {
    public final CoroutineScope $scope;
    public final AddressDetails $addressData;
    public final NavHostController $navController;
    public final UserDataPreference $preferences;

    public StoreLocatorNavigationAction(CoroutineScope coroutineScope, AddressDetails addressDetails, NavHostController navController2, UserDataPreference userDataPreference) {
        this.$scope = coroutineScope;
        this.$addressData = addressDetails;
        this.$navController = navController2;
        this.$preferences = userDataPreference;
    }

    @Override
    public final Object invoke() {
        // Tracking goes through CoroutineLauncher in the captured scope before anything else,
        // whether or not an address is present.
        CoroutineLauncher.launch(this.$scope, null, null, FindUpsLocationClickTrackingKt.findLocationClickTracking(this.$preferences), 3);
        // Hand a usable address over to the store locator through the current entry's saved state
        if (this.$addressData != null && StringChecks.isValid(this.$addressData.getFullAddress())) {
            NavBackStackEntry currentBackStackEntry = this.$navController.getCurrentBackStackEntry();
            // With an empty back stack there is no current entry, so nothing is stored.
            SavedStateHandle savedStateHandle = currentBackStackEntry == null ? null : currentBackStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("addressData", this.$addressData);
            }
        }
        (this.$navController).navigate(new UpsPassAndLocatorDestination.StoreLocator("FROM_UPS_STORE_LOCATOR", Boolean.TRUE));
        return Unit.INSTANCE;
    }
}
