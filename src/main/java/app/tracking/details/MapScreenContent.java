/*
 * Captures every argument of one MapScreenKt.RouteMap call so it can be replayed with a fresh
 * Composer. invoke forwards the stored fields, then two masks: the stored changed value with bit 0
 * set and a second built from 0. The constructor takes the camera state before the map properties
 * and controls, while RouteMap receives properties and controls first, so the two parameter lists
 * differ in order.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.google.maps.android.compose.MarkerState;
import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.MapUiSettings;
import com.google.maps.android.compose.MapProperties;

import com.google.android.gms.maps.GoogleMapOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MapScreenContent implements Function2 {
    public final Modifier modifier;
    public final List stops;
    public final CameraPositionState cameraState;
    public final MapProperties mapProperties;
    public final MapUiSettings mapControls;
    public final MarkerState primaryState;
    public final MarkerState secondaryState;
    public final GoogleMapOptions mapOptions;
    /**
     * Passed straight through to RouteMap and not called here; the same holds for onClick.
     */
    public final Function0 onMapReady;
    public final String title;
    public final Function0 onClick;
    /**
     * First changed mask, read only in invoke; a stored 8 goes to updateChangedFlags as 9.
     */
    public final int changed;

    public MapScreenContent(Modifier modifier, List stops, CameraPositionState cameraState, MapProperties mapProperties,
            MapUiSettings mapControls, MarkerState primaryState, MarkerState secondaryState, GoogleMapOptions mapOptions,
            Function0 onMapReady, String title, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.stops = stops;
        this.cameraState = cameraState;
        this.mapProperties = mapProperties;
        this.mapControls = mapControls;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.mapOptions = mapOptions;
        this.onMapReady = onMapReady;
        this.title = title;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The second mask given to RouteMap comes from updateChangedFlags(0) and does not depend
        // on the stored value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Arguments keep the order RouteMap expects; both MarkerState values and both callbacks
        // share a type, so swapping them would still compile.
        MapScreenKt.RouteMap(modifier, stops, mapProperties, mapControls, cameraState, primaryState, secondaryState,
                mapOptions, onMapReady, title, onClick, composer, updateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(0));
        return Unit.INSTANCE;
    }
}
