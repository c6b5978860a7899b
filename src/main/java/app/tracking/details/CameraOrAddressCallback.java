/*
 * Backs two unrelated zero-argument callbacks chosen by kind, with first and second typed by that
 * choice: kind 0 expects GoogleMapOptions and a MarkerState, any other kind a MutableState and a
 * nullable AddressDetails. A mismatched pairing fails with ClassCastException only when invoke
 * runs.
 */
package app.tracking.details;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.galberio.mobile.android.core.model.AddressDetails;

import androidx.compose.runtime.MutableState;
import com.google.maps.android.compose.MarkerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraOrAddressCallback implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CameraOrAddressCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // kind 0 centers the map options on a location, any other kind publishes an address
        switch (kind) {
            case 0:
                {
                    GoogleMapOptions options = (GoogleMapOptions) this.first;
                    LatLng position = (LatLng) ((MarkerState) this.second).getPosition();
                    // CameraPosition takes target, zoom, tilt and bearing, so the camera is placed
                    // on the marker's current position at zoom 15, flat and north-up.
                    options.camera(new CameraPosition(position, 15.0F, 0.0F, 0.0F));
                    // Returns the same options object it just changed.
                    return options;
                }
            default:
                {
                    MutableState state = (MutableState) this.first;
                    AddressDetails address = (AddressDetails) this.second;
                    String fullAddress;
                    // A null address and an address whose full address is null both publish an
                    // empty string, so this branch never stores null.
                    if (address == null || (fullAddress = address.getFullAddress()) == null) {
                        fullAddress = "";
                    }
                    state.setValue(fullAddress);
                    return Unit.INSTANCE;
                }
        }
    }
}
