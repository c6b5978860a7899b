/*
 * Draws a delivery route map. MapScreen passes everything to RouteMap, which works out latitude
 * and longitude bounds of the route points. RouteMap then shows a GoogleMap that first centres on
 * the pickup position and holds two markers from PhoneFieldWrapper. Tapping either marker animates
 * the shared camera state to it. BottomSheetContent and BottomSheet place a single marker whose
 * tap goes to a callback.
 */
package app.tracking.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import com.google.android.gms.maps.model.BitmapDescriptor
import androidx.compose.ui.res.stringResource
import app.support.AutomationStrings
import app.support.appendSuffix
import app.ui.lambdas2.SemanticsLambda
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerState
import com.google.android.gms.common.internal.Preconditions
import androidx.compose.ui.platform.LocalContext
import app.support.MarkerBitmapFactory
import com.galberio.mobile.android.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun MapScreen(
    modifier: Modifier,
    onReady: () -> Unit,
    onMapClicked: () -> Unit,
    directionPoints: List<LatLng>,
    cameraPositionState: CameraPositionState,
    mapProperties: MapProperties,
    mapUiSettings: MapUiSettings,
    pickupState: MarkerState,
    destinationState: MarkerState,
    googleMapOptions: GoogleMapOptions,
    title: String = "",
) {
    // All arguments pass through unchanged, and onReady is wrapped in a new lambda.
    RouteMap(
        modifier = modifier,
        directionPoints = directionPoints,
        mapProperties = mapProperties,
        mapUiSettings = mapUiSettings,
        cameraPositionState = cameraPositionState,
        pickupState = pickupState,
        destinationState = destinationState,
        googleMapOptions = googleMapOptions,
        onMapClicked = onMapClicked,
        title = title,
        onReady = { onReady() },
    )
}

@Composable
fun RouteMap(
    modifier: Modifier,
    directionPoints: List<LatLng>,
    mapProperties: MapProperties,
    mapUiSettings: MapUiSettings,
    cameraPositionState: CameraPositionState,
    pickupState: MarkerState,
    destinationState: MarkerState,
    googleMapOptions: GoogleMapOptions,
    onMapClicked: () -> Unit,
    title: String,
    onReady: () -> Unit,
) {

    // The automation id is a string resource joined by AutomationStrings.joinWithUnderscore; it is
    // applied to the map's semantics below.
    val mapAutomationId = AutomationStrings.joinWithUnderscore(stringResource(2131823278))
    // The scope belongs to this composition and is cancelled when RouteMap leaves it; the marker
    // taps use it to run camera animations.
    val coroutineScope = rememberCoroutineScope()
    // Latitude and longitude bounds of the route points
    var westLongitude = Double.NaN
    // The starting infinities make the first point's latitude win both min and max.
    var southLatitude = Double.POSITIVE_INFINITY
    var northLatitude = Double.NEGATIVE_INFINITY
    var eastLongitude = Double.NaN
    directionPoints.forEach { point ->
        Preconditions.checkNotNull(point, "point must not be null")
        southLatitude = Math.min(southLatitude, point.latitude)
        northLatitude = Math.max(northLatitude, point.latitude)
        val longitude = point.longitude
        // The first point sets both longitude edges.
        if (java.lang.Double.isNaN(westLongitude)) {
            eastLongitude = longitude
            westLongitude = eastLongitude
        } else {
            // If west <= east, the range is a plain interval. Otherwise it crosses ±180, so a
            // point is inside if it lies on either side of the wrap.
            val isInside = if (westLongitude <= eastLongitude) {
                westLongitude <= longitude && longitude <= eastLongitude
            } else {
                westLongitude <= longitude || longitude <= eastLongitude
            }
            if (!isInside) {
                // Each distance is how far an edge must move, wrapping mod 360, to reach the
                // point; the shorter move wins and a tie moves east. Example: with west = east =
                // 170, a point at -170 gives west 340 and east 20, so east becomes -170 and the
                // range wraps.
                val distanceExtendingWest = ((westLongitude - longitude) + 360.0) % 360.0
                val distanceExtendingEast = ((longitude - eastLongitude) + 360.0) % 360.0
                if (distanceExtendingWest < distanceExtendingEast) {
                    westLongitude = longitude
                } else {
                    eastLongitude = longitude
                }
            }
        }
    }

    GoogleMap(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                o1.E_2.i(mapAutomationId, this)
            }
            .testTag(stringResource(2131823280).appendSuffix("")),
        cameraPositionState = cameraPositionState,
        googleMapOptionsFactory = {
            googleMapOptions.camera(CameraPosition.Builder().target(pickupState.position).build())
        },
        properties = mapProperties,
        uiSettings = mapUiSettings,
        onMapClick = { _ -> onMapClicked() },
        onMapLoaded = { onReady() },
        onPOIClick = SemanticsLambda(1),
        content = {
            PhoneFieldWrapper(
                state = pickupState,
                scope = coroutineScope,
                pickupState = destinationState,
                LocalMapColorScheme = cameraPositionState,
            )
        },
    )
}

/**
 * Passes its arguments unchanged to BottomSheet; cameraPositionState is the marker's icon.
 */
@Composable
fun BottomSheetContent(
    onSelected: (Any?) -> Unit,
    cameraPositionState: BitmapDescriptor,
    state: MarkerState
) {
    BottomSheet(
        onSelected = onSelected,
        cameraPositionState = cameraPositionState,
        state = state
    )
}

/**
 * The route map's two markers: the driver at [state] and the delivery address at [pickupState].
 * Tapping one moves the camera ([LocalMapColorScheme]) to it.
 */
@Composable
@GoogleMapComposable
fun PhoneFieldWrapper(
    state: MarkerState,
    scope: CoroutineScope,
    pickupState: MarkerState,
    LocalMapColorScheme: CameraPositionState,
) {
    val context = LocalContext.current
    // Both markers share this handler. It launches the animation and returns true at once; true
    // consumes the tap, so the map's default marker-click behaviour does not run.
    val onClick = { marker: com.google.android.gms.maps.model.Marker ->
        scope.launch { LocalMapColorScheme.animate(CameraUpdateFactory.newLatLng(marker.position)) }
        true
    }
    Marker(state = state, icon = MarkerBitmapFactory.createBitmapFromDrawable(context, R.drawable.ic_truck), onClick = onClick)
    Marker(state = pickupState, icon = MarkerBitmapFactory.createBitmapFromDrawable(context, R.drawable.ic_home_marker), onClick = onClick)
}

/** A marker at [state] drawn with the icon [cameraPositionState]; a tap on it goes to [onSelected]. */
@Composable
@GoogleMapComposable
fun BottomSheet(
    onSelected: (Any?) -> Unit,
    cameraPositionState: BitmapDescriptor,
    state: MarkerState
) {
    // Returning true after onSelected consumes the tap, so the map's default marker handling does
    // not run.
    Marker(state = state, icon = cameraPositionState, onClick = { onSelected(it); true })
}
