/*
 * Re-renders a map Marker at a captured LatLng, with a MapCameraState and a click handler, each
 * time it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import maps.MapCameraState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LatLngContentWrapper implements Function2 {
    public final LatLng position;
    /**
     * A MapCameraState, given to Marker as its second argument.
     */
    public final MapCameraState markerState;
    public final Function1 onMarkerClick;
    public final int changed;

    public LatLngContentWrapper(LatLng position, MapCameraState markerState, Function1 onMarkerClick, int changed) {
        this.position = position;
        this.markerState = markerState;
        this.onMarkerClick = onMarkerClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets bit 0 of the stored flags before updateChangedFlags, so 6 becomes 7. The flags
        // argument to invoke is unboxed and discarded.
        MapComposables.Marker(this.position, this.markerState, this.onMarkerClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
