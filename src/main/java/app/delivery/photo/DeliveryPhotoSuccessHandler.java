/*
 * Applies a successful delivery-photo fetch to a DeliveryPhotoViewModel. It copies the response's
 * data state and photo payload into a new StateHolder on uiState, logs a screen-view analytics
 * event, and copies the delivery and image coordinates from the shipment's delivery photo into the
 * view model's mutable states. It then decides whether the proximity map is shown and builds map
 * settings only in that case. It ends by logging to the active trace, if there is one, and
 * finishing it.
 */
package app.delivery.photo;

import androidx.compose.runtime.MutableState;

import app.ixbedor.DeliveryPhotoDataState;
import app.ixbedor.DeliveryPhotoResponseState;
import app.ixbedor.StateHolder;

import app.tracking3.MapState;

import com.google.android.gms.maps.GoogleMapOptions;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.elvirex.model.DeliveryPhotoResponse;
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDetails;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import app.support.Analytics;
import app.support.AnalyticsMapper;

import com.google.maps.android.compose.MapProperties;
import com.google.maps.android.compose.MapType;
import com.google.maps.android.compose.MapUiSettings;

import tracing.TraceContext;

public final class DeliveryPhotoSuccessHandler implements Function0 {
    public final DeliveryPhotoViewModel viewModel;
    public final ShipmentDetails shipmentDetails;
    /**
     * Its data must be a DeliveryPhotoResponseState, or the casts in invoke throw
     * ClassCastException.
     */
    public final Resource resource;

    public DeliveryPhotoSuccessHandler(DeliveryPhotoViewModel viewModel, ShipmentDetails shipmentDetails, Resource resource) {
        this.viewModel = viewModel;
        this.shipmentDetails = shipmentDetails;
        this.resource = resource;
    }

    /**
     * Takes no arguments, reads every input from the captured fields, and returns Unit.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeliveryPhotoDataState value = new DeliveryPhotoDataState(0);
        Resource resource = this.resource;
        value.setDataState(((DeliveryPhotoResponseState) resource.getData()).getDataState());
        DeliveryPhotoResponse deliveryPhotoResponse = ((DeliveryPhotoResponseState) resource.getData()).deliveryPhotoResponse;
        // A null response gives null photo data, and the data state copied above is kept either
        // way.
        value.deliveryPhotoData = deliveryPhotoResponse != null ? deliveryPhotoResponse.getResponse() : null;
        Unit unit = Unit.INSTANCE;
        DeliveryPhotoViewModel deliveryPhotoViewModel = this.viewModel;
        MutableState mutableState = deliveryPhotoViewModel.uiState;
        // The current holder is only dereferenced, so a null uiState value throws
        // NullPointerException before anything is replaced.
        StateHolder stateHolder = (StateHolder) mutableState.getValue();
        stateHolder.getClass();
        // The new holder wraps only the freshly built data state, and nothing from the old holder
        // is carried over.
        mutableState.setValue(new StateHolder(value));
        // The user preference is read at call time, and the two trailing arguments are null.
        Analytics.logEvent("Track Details - Delivery Photo Screen", AnalyticsMapper.buildScreenViewParams((UserDataPreference) deliveryPhotoViewModel.userDataPreference.getValue(), "TrackDetails/DeliveryPhoto/Success", "Track Details - Delivery Photo Screen", "TrackDetails", null, null));
        MutableState mutableState2 = deliveryPhotoViewModel.mutableDeliveryLatitude;
        ShipmentDetails shipmentDetails = this.shipmentDetails;
        // Each coordinate comes from a fresh getDeliveryPhoto() call, so a null delivery photo
        // throws NullPointerException at the first one.
        mutableState2.setValue(shipmentDetails.getDeliveryPhoto().getDeliveryAddressLocationLatitude());
        deliveryPhotoViewModel.mutableDeliveryLongitude.setValue(shipmentDetails.getDeliveryPhoto().getDeliveryAddressLocationLongitude());
        deliveryPhotoViewModel.mutableImageLatitude.setValue(shipmentDetails.getDeliveryPhoto().getImageLocationLatitude());
        deliveryPhotoViewModel.mutableImageLongitude.setValue(shipmentDetails.getDeliveryPhoto().getImageLocationLongitude());
        // The && chain stops at the first zero-length coordinate, so isProximityMapViewable is
        // consulted only when all four are non-empty.
        MutableState mutableState22 = deliveryPhotoViewModel.mutableShowProximityMap;
        // The proximity map needs all four coordinates and a viewable delivery photo
        boolean z = ((CharSequence) deliveryPhotoViewModel.deliveryLatitude.getValue()).length() > 0 && ((CharSequence) deliveryPhotoViewModel.deliveryLongitude.getValue()).length() > 0 && ((CharSequence) deliveryPhotoViewModel.imageLatitude.getValue()).length() > 0 && ((CharSequence) deliveryPhotoViewModel.imageLongitude.getValue()).length() > 0 && shipmentDetails.getDeliveryPhoto().isProximityMapViewable();
        mutableState22.setValue(Boolean.valueOf(z));
        // When the map is not shown, mapState keeps whatever value it already held.
        if (((Boolean) deliveryPhotoViewModel.showProximityMap.getValue()).booleanValue()) {
            GoogleMapOptions googleMapOptions = new GoogleMapOptions();
            googleMapOptions.mapColorScheme(2);
            googleMapOptions.mapId("PROXIMITY_MAP");
            MutableState mutableState23 = deliveryPhotoViewModel.mapState;
            // Building, indoor, my-location and traffic layers are off and no camera bounds or
            // style are set. The map is a normal map with zoom limited to 3 through 21.
            MapProperties mapProperties = new MapProperties(false, false, false, false, null, null, MapType.NORMAL, 21f, 3f);
            MapUiSettings mapUiSettings = deliveryPhotoViewModel.mapUiSettings;
            EmptyList emptyList = EmptyList.INSTANCE;
            mutableState23.setValue(new MapState(mapProperties, mapUiSettings, emptyList, null, googleMapOptions, 56));
        }
        // The active trace is looked up once for the info log and again for finish, and each step
        // is skipped when no trace is active.
        TraceContext.ActiveTraceCompanion activeTraceCompanion = TraceContext.Companion;
        TraceContext activeTrace = activeTraceCompanion.getActiveTrace();
        if (activeTrace != null) {
            activeTrace.logInfo("Delivery Photo API Successful");
        }
        TraceContext activeTrace2 = activeTraceCompanion.getActiveTrace();
        if (activeTrace2 != null) {
            activeTrace2.finish();
        }
        return Unit.INSTANCE;
    }
}
