/*
 * Refreshes the map after a search. It first passes the captured map state's direction points and
 * location list to the event's updateDirectionPoints callback. When every requested permission is
 * granted, it writes a new map state with updated properties into the view model. Last, it starts
 * a coroutine if direction points exist. The view model holds both a mutable state and a flow for
 * the map; the code reads both and writes only to the mutable state.
 */
package app.location.ui;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import java.util.Collection;

import app.findlocation.FindLocationUserEvent;
import app.pickup2.PickUpUpsLocationViewModel;
import app.pickupmap.PickUpMapState;

import com.google.maps.android.compose.MapProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchRefreshAction implements Function0 {
    public final FindLocationUserEvent state;
    public final PickUpMapState request;
    public final com.google.accompanist.permissions.MultiplePermissionsState network;
    public final PickUpUpsLocationViewModel viewModel;
    public final CoroutineScope scope;
    public final int flags;

    public SearchRefreshAction(FindLocationUserEvent findLocationEvent, PickUpMapState pickUpMapState, com.google.accompanist.permissions.MultiplePermissionsState permissionState, PickUpUpsLocationViewModel pickUpUpsLocationViewModel, CoroutineScope coroutineScope, int flags) {
        this.state = findLocationEvent;
        this.request = pickUpMapState;
        this.network = permissionState;
        this.viewModel = pickUpUpsLocationViewModel;
        this.scope = coroutineScope;
        this.flags = flags;
    }

    @Override
    public final Object invoke() {
        // This uses the map state captured at construction, not the view model's current one, so
        // it reports the values as they were when this action was built.
        this.state.updateDirectionPoints.invoke(this.request.directionPoints, this.request.locationList);
        // If any permission is missing, the map properties are left as they are and only the
        // direction check below runs.
        if (this.network.getAllPermissionsGranted()) {
            MutableState mutableState = this.viewModel.mapState;
            // The copy starts from the current flow value but takes its properties from the
            // mutable state, with my-location turned on; 62 is the bitmask of defaulted arguments.
            MapProperties properties = ((PickUpMapState) mutableState.getValue()).properties;
            MapProperties located = properties.copy(properties.isBuildingEnabled(), properties.isIndoorEnabled(), true, properties.isTrafficEnabled(), properties.getLatLngBoundsForCameraTarget(), properties.getMapStyleOptions(), properties.getMapType(), properties.getMaxZoomPreference(), properties.getMinZoomPreference());
            mutableState.setValue(PickUpMapState.copy((PickUpMapState) this.viewModel.mapStateFlow.getValue(), located, null, null, 62));
        }
        // The flow is read again here instead of reusing the earlier value, so the emptiness check
        // sees the flow's state at this point.
        PickUpMapState state = (PickUpMapState) this.viewModel.mapStateFlow.getValue();
        // For example, an empty direction points list launches nothing, while a list of two points
        // launches one HomeNavigationAction.
        if (!((Collection) state.directionPoints).isEmpty()) {
            int flags = this.flags;
            HomeNavigationAction action = new HomeNavigationAction(state, flags, null);
            // The action gets the flow's state and the captured flags; the launch does not wait
            // for the coroutine, so Unit is returned straight away.
            CoroutineLauncher.launch(this.scope, null, null, action, 3);
        }
        return Unit.INSTANCE;
    }
}
