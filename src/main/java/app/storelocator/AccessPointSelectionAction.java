/*
 * Runs one of two click actions, chosen by kind, and casts its three untyped slots to match that
 * kind. Kind 0 stores the chosen LocationModel under the key "LocationAccessValue" in the current
 * back-stack entry's SavedStateHandle. It then navigates to an AccessPoint destination built from
 * the view model's address fields. Any other kind passes the given scope and a ReleaseAndAwait,
 * built from a keyboard controller and a sheet state, to CoroutineLauncher.launch, and returns
 * what that call returns.
 */
package app.storelocator;

import app.pickup2.PickUpLocationViewModel;
import app.shipping.ReleaseAndAwait;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.SavedStateHandle;
import com.galberio.mobile.android.navigation.destination.WelviNixDestination;
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccessPointSelectionAction implements Function0 {
    /**
     * Chooses the branch in invoke: 0 selects an access point and any other value takes the
     * coroutine branch. It also fixes which types first, second and third must hold.
     */
    public final int kind;
    /**
     * For kind 0 the slots must hold NavHostController, LocationModel and PickUpLocationViewModel;
     * for other kinds, CoroutineScope, SoftwareKeyboardController and SheetState. A mismatch
     * throws ClassCastException only when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public AccessPointSelectionAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The model is written before navigate is called, so it lands on the entry that is current at
     * that moment and not on the new AccessPoint entry.
     */
    private static final Unit selectAccessPoint(NavHostController navController, LocationModel locationModel, PickUpLocationViewModel viewModel) {
        NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
        // With no current entry or no handle, nothing is stored, but navigation still goes ahead.
        if (backStackEntry != null) {
            SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("LocationAccessValue", locationModel);
            }
        }
        String locationId = viewModel.locationId;
        String locationName = viewModel.locationName;
        String addressLine1 = viewModel.addressLine1;
        String addressLine2 = viewModel.addressLine2;
        String city = viewModel.city;
        String savedSearchJson = viewModel.savedSearchJson;
        String postalCode = viewModel.postalCode;
        // The sixth constructor argument is an empty string placed after city. stateCode,
        // addressFilter and countryCode are read from the view model inside the call itself rather
        // than through locals.
        navController.navigate(new WelviNixDestination.AccessPoint(locationId, locationName, addressLine1, addressLine2, city, "", savedSearchJson, viewModel.stateCode, postalCode, viewModel.addressFilter, viewModel.countryCode));
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (kind) {
            case 0:
                return selectAccessPoint((NavHostController) first, (LocationModel) second, (PickUpLocationViewModel) third);
            default:
                // Non-zero kinds all come here, so for example kind 1 and kind 7 behave the same.
                CoroutineScope scope = (CoroutineScope) first;
                SoftwareKeyboardController platformController = (SoftwareKeyboardController) second;
                SheetState materialState = (SheetState) third;
                // The two nulls and the 3 are handed to CoroutineLauncher.launch as they stand.
                // Its result is returned unchanged instead of Unit.
                return CoroutineLauncher.launch(scope, null, null, new ReleaseAndAwait(platformController, materialState), 3);
        }
    }
}
