/*
 * Handles a map point selection. It marks the map as not ready, sets the stored map center to (0,
 * 0) and calls deselectLocation with the map state's location list. Only for a usable coordinate
 * does it then set the search-this-area flag and report a camera move to the view model. All
 * writes go to mutable values held by the view model and the user state, in that order.
 */
package app.location.ui;

import com.google.android.gms.maps.model.LatLng;

import app.pickup2.PickUpUpsLocationViewModel;
import app.pickup5.PickUpLocation;
import app.findlocation.FindLocationUserState;
import app.pickupmap.PickUpMapState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapSelectAction implements Function0 {
    public final PickUpUpsLocationViewModel viewModel;
    public final PickUpMapState state;
    public final LatLng latLng;
    public final FindLocationUserState scope;

    public MapSelectAction(PickUpUpsLocationViewModel pickUpUpsLocationViewModel, PickUpMapState pickUpMapState, LatLng latLng, FindLocationUserState findLocationState) {
        this.viewModel = pickUpUpsLocationViewModel;
        this.state = pickUpMapState;
        this.latLng = latLng;
        this.scope = findLocationState;
    }

    @Override
    public final Object invoke() {
        LatLng target;
        // The steps down to deselectLocation run on every call, even when latLng is null.
        this.viewModel.isMapReady.setValue(Boolean.FALSE);
        this.viewModel.mapCenterLatLng.setValue(new LatLng(0.0, 0.0));
        this.viewModel.deselectLocation(this.state.locationList);
        LatLng latLng = this.latLng;
        // A null latLng gives a null d, which skips the search flag and the camera move.
        Double d = latLng != null ? Double.valueOf(latLng.latitude) : null;
        if (d != null) {
            double latitude = latLng.latitude;
            double longitude = latLng.longitude;
            // a zero coordinate is treated as "no position"
            if (!(latitude == 0.0) && !(longitude == 0.0)) {
                // For example, (40.7, -74.0) reaches this point, while (0.0, 10.0) or (40.7, 0.0)
                // is skipped because either zero coordinate fails the test.
                this.scope.isSearchThisAreaClicked.setValue(Boolean.TRUE);
                target = this.latLng;
                double targetLatitude = target.latitude;
                // The same latLng is turned into the view model's coordinate type before the
                // camera callback.
                this.viewModel.onCameraMoved(new PickUpLocation.Coordinates(targetLatitude, target.longitude));
            }
        }
        return Unit.INSTANCE;
    }
}
