/*
 * Kind 0 opens the ship promotional page. Any other kind measures the distance from the current
 * location to the center of the map's visible region. It then sets the get_isLoadingSearch flag to
 * whether the two are over 10 miles apart.
 */
package app.ship.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import android.location.Location;

import app.pickup2.PickUpUpsLocationViewModel;
import app.pickup.state.PickUpLocationState;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.galberio.mobile.android.navigation.destination.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationDistanceAction implements Function0 {
    public final int kind;
    public final Object target;

    public LocationDistanceAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((NavHostController) this.target).navigate(Destination.ShipPromotionalUIPage.INSTANCE);
                return Unit.INSTANCE;
            default:
                PickUpUpsLocationViewModel pickUpUpsLocationViewModel = (PickUpUpsLocationViewModel) this.target;
                LatLng latLng = (LatLng) pickUpUpsLocationViewModel.getCurrentLocation().getValue();
                MutableState mutableState = pickUpUpsLocationViewModel.getLastLocation();
                Projection mapResult = ((PickUpLocationState) pickUpUpsLocationViewModel.getMapStateFlow().getValue()).getCameraPositionState().getProjection();
                VisibleRegion mapRoute;
                LatLngBounds latLngBounds;
                // Any missing link, whether a null projection, visible region or bounds, gives a
                // null center.
                LatLng center = (mapResult == null || (mapRoute = mapResult.getVisibleRegion()) == null || (latLngBounds = mapRoute.latLngBounds) == null) ? null : latLngBounds.getCenter();
                // The center is stored as the last location even when null, and the distance check
                // below reads it back from that state.
                mutableState.setValue(center);
                // distanceBetween writes the distance in meters into the first element of this
                // one-slot array.
                float[] fArr = new float[1];
                LatLng latLng2 = (LatLng) mutableState.getValue();
                // If either point is null, nothing is computed and the flag keeps its previous
                // value.
                if (latLng != null && latLng2 != null) {
                    Location.distanceBetween(latLng.latitude, latLng.longitude, latLng2.latitude, latLng2.longitude, fArr);
                    // Meters converted to miles.
                    pickUpUpsLocationViewModel.get_isLoadingSearch().setValue(Boolean.valueOf(fArr[0] * 0.00062137 > 10.0d));
                }
                return Unit.INSTANCE;
        }
    }
}
