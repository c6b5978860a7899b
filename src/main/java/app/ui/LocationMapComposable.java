/*
 * Replays a LabeledMarker map call for Compose: it keeps the enabled flag, LatLng, title, change
 * callback and LocationMapState, and invoke passes them with the current composer.
 */
package app.ui;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import maps.LocationMapState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LocationMapComposable implements Function2 {
    public final boolean enabled;

    public final LatLng location;

    public final String title;

    /**
     * A one-argument callback handed to LabeledMarker untouched.
     */
    public final Function1 onLocationChanged;

    public final LocationMapState mapState;

    public LocationMapComposable(boolean enabled, LatLng location, String title, Function1 onLocationChanged, LocationMapState mapState, int changedFlags) {
        this.enabled = enabled;
        this.location = location;
        this.title = title;
        this.onLocationChanged = onLocationChanged;
        this.mapState = mapState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed word is built from the constant 1 alone, so only the force bit is set and
        // every parameter's change bits are zero.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        MapComposables.LabeledMarker(enabled, location, title, onLocationChanged, mapState, composer, flags);
        return Unit.INSTANCE;
    }
}
