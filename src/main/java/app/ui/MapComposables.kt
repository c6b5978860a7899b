/*
 * These composables draw a map with one numbered marker per direction point. GoogleMap reads the
 * camera, properties and UI settings from the pick-up state and passes them to MapContainer,
 * together with remembered wrappers around the state and the my-location callback. Its content
 * lambda calls LabeledMarker for each point. LabeledMarker gets a drawable from markerIconRes,
 * renders the label text onto a bitmap and hands that bitmap to Marker for placement.
 */
package app.ui

import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import theme.DarkThemeChecker
import com.google.android.gms.maps.model.LatLng
import pickup.MapState
import mapmarkers.MapMarker
import mapmodel.MapCameraState
import mapmodel.MapEvent
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState
import maps.MapContainer
import app.pickup.state.PickUpLocationState
import app.support.MarkerBitmapFactory

@Composable
fun Marker(lng: LatLng, icon: MapCameraState, function: (MapEvent) -> Boolean) {
    // The position is a new LatLng built from the same latitude and longitude, and every other
    // argument is fixed at zero, false or null.
    MapMarker(MarkerState(LatLng(lng.latitude, lng.longitude)), 0.0f, 0L, icon, 0L, false, function, null, null, null)
}

@Composable
fun LabeledMarker(
    enabled: Boolean,
    lng: LatLng,
    text: String,
    markerClick: (MapEvent) -> Boolean,
    locationType: MapState
) {
    val context = LocalContext.current
    val iconRes = markerIconRes(locationType, DarkThemeChecker.isDarkTheme(), enabled, 16)
    // The label colour follows the same enabled flag that picks the icon: black text when enabled,
    // white when disabled.
    val bitmap = MarkerBitmapFactory.createLabeledBitmap(
        context,
        iconRes,
        text,
        if (enabled) Color.rgb(0, 0, 0) else Color.rgb(255, 255, 255)
    )
    Marker(lng, bitmap, markerClick)
}

@Composable
fun GoogleMap(
    modifier: Modifier,
    mapState: PickUpLocationState,
    onMapLoaded: () -> Unit,
    markerClick: (MapEvent) -> Boolean,
    onMyLocationClick: () -> Unit
) {
    val cameraPositionState = mapState.cameraPositionState
    val properties = mapState.properties
    val uiSettings = mapState.uiSettings
    // Keyed on their inputs, so both wrappers are rebuilt only when mapState or onMyLocationClick
    // changes, not on every recomposition.
    val stateAction = remember(mapState) { TargetActionWrapper(mapState, 0) }
    val locationButtonClick = remember(onMyLocationClick) { TargetInvokeWrapper(onMyLocationClick, 0) }
    // Labels are one-based, so the third entry in directionPoints is drawn with the text "3".
    val content: @Composable () -> Unit = {
        mapState.directionPoints.forEachIndexed { index, point ->
            LabeledMarker(point.isSelected, point.latLng, (index + 1).toString(), markerClick, point.locationType)
        }
    }
    val saver = CameraPositionState.Saver
    MapContainer(
        modifier, cameraPositionState, null, stateAction, properties, uiSettings, null, null, null, onMapLoaded,
        locationButtonClick, null, null, null, content
    )
}

// Ordinal 1 has its own marker set; ordinals 0, 2 and 3 share the common one.
@DrawableRes
fun markerIconRes(locationType: MapState, isDark: Boolean, enabled: Boolean, flags: Int): Int =
    when (locationType.ordinal) {
        1 -> when {
            enabled -> 2131231688
            enabled && isDark -> 2131231687
            enabled && !isDark -> 2131231689
            else -> 2131231686
        }
        // For these ordinals the theme picks one pair of drawables for dark and another for light,
        // and enabled picks within the pair.
        0, 2, 3 -> if (isDark) {
            if (enabled) 2131231650 else 2131231649
        } else {
            if (enabled) 2131231652 else 2131231651
        }
        else -> throw NoWhenBranchMatchedException()
    }
