/*
 * Serves as one no-argument callback whose kind picks the behavior. Kind 0 switches the map screen
 * between the view model's upsLocations list and a filtered set of all locations; any other kind
 * closes or navigates back. The three Object slots change meaning with kind. For 0 they hold a
 * CoroutineScope, the location view model and the LocationScreenState; otherwise they hold a
 * PhoneAlertViewModel, a MutableState and a NavHostController. A kind that does not match the slot
 * types fails with ClassCastException only when invoked.
 */
package app.location.ui;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import app.pickup2.PickUpUpsLocationViewModel;
import app.flags.PhoneAlertViewModel;
import app.pickup4.PickUpUPSLocationData;
import app.pickup5.PickUpLocationState;
import app.support.CardListState;

import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.PickUpResponse;

import kotlinx.coroutines.flow.MutableStateFlow;

import locationscreen.LocationScreenState;

import shipping.address.SheetExpansion;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickupActionLambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object input;
    public final Object target;

    /**
     * kind is passed last but stored first; the three objects keep their argument order as owner,
     * input and target.
     */
    public PickupActionLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.input = obj2;
        this.target = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                toggleUpsLocations();
                return Unit.INSTANCE;
            default:
                closeOrGoBack();
                return Unit.INSTANCE;
        }
    }

    /**
     * Picks its branch from upsEnabled before the flag is flipped. When the flag is true, the
     * response in upsLocationFlow gets back the view model's upsLocations list. When it is false,
     * the response gets all locations from allLocationFlow after filterLocations, and a
     * no-locations message is shown if none remain. Both branches rebuild the map markers; then
     * the flag is inverted, the selection is cleared and the sheet is fully expanded.
     */
    public final void toggleUpsLocations() {
        List list;
        CoroutineScope coroutineScope = (CoroutineScope) this.owner;
        PickUpUpsLocationViewModel pickUpUpsLocationViewModel = (PickUpUpsLocationViewModel) this.input;
        LocationScreenState locationScreenState = (LocationScreenState) this.target;
        // The tracking task runs on its own; the state changes below do not wait for it.
        CoroutineLauncher.launch(coroutineScope, null, null, new LocationScreenCoreKt.OpenNowTracker(pickUpUpsLocationViewModel, null), 3);
        MutableState mutableState = pickUpUpsLocationViewModel.upsEnabled;
        MutableStateFlow locationsState = pickUpUpsLocationViewModel.upsLocationFlow;
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            PickUpUPSLocationData pickUpUPSLocationData = ((PickUpLocationState) locationsState.getValue()).locationData;
            // The null checks skip the list update when no location data or response has loaded
            // yet, but markers are still rebuilt.
            if (pickUpUPSLocationData != null) {
                PickUpResponse pickUpResponse = pickUpUPSLocationData.pickUpResponse;
                if (pickUpResponse != null) {
                    pickUpResponse.setUpsLocations(pickUpUpsLocationViewModel.upsLocations);
                }
            }
            pickUpUpsLocationViewModel.buildMapMarkers();
        } else {
            PickUpUPSLocationData pickUpUPSLocationData2 = ((PickUpLocationState) pickUpUpsLocationViewModel.allLocationFlow.getValue()).locationData;
            if (pickUpUPSLocationData2 != null) {
                list = pickUpUPSLocationData2.locations;
            } else {
                // With no loaded data, filterLocations receives null.
                list = null;
            }
            List<String> list2 = CardListState.KEYS;
            ArrayList filteredLocations = CardListState.Filters.filterLocations(list);
            PickUpUPSLocationData previousState = ((PickUpLocationState) locationsState.getValue()).locationData;
            if (previousState != null) {
                PickUpResponse pickUpResponse = previousState.pickUpResponse;
                if (pickUpResponse != null) {
                    pickUpResponse.setUpsLocations(filteredLocations);
                }
            }
            if (filteredLocations.isEmpty()) {
                pickUpUpsLocationViewModel.showNoLocations();
            }
            pickUpUpsLocationViewModel.buildMapMarkers();
        }
        // Flipping after the branch matters: a true flag becomes false here, so the next call
        // takes the filtering branch.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        pickUpUpsLocationViewModel.deselectLocation(locationScreenState.locationList);
        // Runs after deselectLocation, so the sheet expands with no location selected.
        LocationScreenCoreKt.nextSheetState(locationScreenState.locationList, SheetExpansion.FULL);
    }

    /**
     * While the loading state is true, it sets the captured MutableState to true and does not
     * navigate. Once loading is false, it navigates up one level instead.
     */
    public final void closeOrGoBack() {
        if (((Boolean) ((PhoneAlertViewModel) this.owner).getLoadingState().getValue()).booleanValue()) {
            ((MutableState) this.input).setValue(Boolean.TRUE);
        } else {
            ((NavHostController) this.target).navigateUp();
        }
    }
}
