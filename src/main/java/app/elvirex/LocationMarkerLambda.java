/*
 * Holds a map position and a camera state and draws ProximityMapKt.ProximityMap with them on each
 * invocation.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.google.maps.android.compose.CameraPositionState;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationMarkerLambda implements Function2<Composer, Integer, Unit> {
    public final CameraPositionState $cameraPositionState;
    public final LatLng $latLng;

    /**
     * The int argument is not stored, so the mask passed on is always the fixed 1 through
     * updateChangedFlags.
     */
    public LocationMarkerLambda(LatLng latLng, CameraPositionState cameraPositionState, int i) {
        this.$latLng = latLng;
        this.$cameraPositionState = cameraPositionState;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        ProximityMapKt.ProximityMap(this.$latLng, this.$cameraPositionState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
