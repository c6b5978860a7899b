/*
 * Shows the driver and destination of one tracked item on a map once the FMD state has valid data,
 * and fits the camera around both points. FmdMapScreen works out the padding, starts the fetch and
 * dark-mode effects, and builds LatLng values from the state. FmdMapContent keeps the map at zero
 * alpha until its onReady callback runs LocationPermissionToggle. That call sets mapIsInitialized
 * and reports the location permission through onEvent. The flag change restarts an effect that
 * moves the camera to bounds around both points, so the fitting waits until the map is ready.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState
import com.galberio.mobile.android.tracking.trackingdetails.model.FMDLatLong
import app.tracking.details.MapScreen
import com.google.accompanist.permissions.PermissionState
import app.support.joinWithUnderscore
import app.support.withStringTag
import com.google.accompanist.permissions.isGranted
import theme.DarkThemeChecker
import java.util.HashMap

/**
 * Entry composable for the map. It draws nothing until hasValidFmdData is true; the tracking
 * number, the status map and the callbacks are passed through to the fetch effect and to
 * FmdMapContent.
 */
@Composable
fun FmdMapScreen(state: ToMeFMDUserState,
                 onEvent: (ToMeFMDUserEvent) -> Unit,
                 trackingNumber: String,
                 fmdMapTrackingStatus: HashMap<*, *>,
                 permissionState: PermissionState?,
                 onFmdLoaded: (String) -> Unit,
                 onMapClicked: () -> Unit) {

    val context = LocalContext.current
    val width = context.resources.displayMetrics.widthPixels
    val height = context.resources.displayMetrics.heightPixels

    // Map padding is a tenth of the smaller screen dimension
    val padding = if(width > height) {
        height / 10
    } else {
        // Example: a portrait screen 1080 px wide and 2400 px tall gives 1080 / 10 = 108 px of
        // padding.
        width / 10
    }
    // Keyed on trackingNumber, so the fetch check runs on first composition and again only when
    // the tracked item changes, not on every recomposition. The status map is cast to
    // String-to-Boolean keys and values for the call.
    LaunchedEffect(trackingNumber) {
        FetchFmdIfNeeded(fmdMapTrackingStatus as HashMap<String, Boolean>, trackingNumber, state, onEvent)()
    }

    val darkModeEnabled = DarkThemeChecker.isDarkTheme()
    // Keyed on the theme flag, so the action runs once at start and again each time the system
    // switches between light and dark theme.
    LaunchedEffect(darkModeEnabled) {
        ToggleMapDarkModeAction(onEvent, darkModeEnabled).run()
    }
    // Resolved once per composition and used as the content description of the map container in
    // FmdMapContent.
    val mapAccessibilityContent = stringResource(2131826437).joinWithUnderscore()

    state.apply {
        // The non-null assertions below rely on both coordinate objects and their latitude and
        // longitude being set whenever hasValidFmdData is true. If any of them is null, a
        // NullPointerException is thrown.
        if (hasValidFmdData) {
            val driverCoords: FMDLatLong = driverCoordinates!!
            val destinationCoords: FMDLatLong = destinationCoordinates!!
            val driver = LatLng(driverCoords.latitude!!.toDouble(), driverCoords.longitude!!.toDouble())
            val destination = LatLng(destinationCoords.latitude!!.toDouble(), destinationCoords.longitude!!.toDouble())
            val bounds = LatLngBounds.builder().include(driver).include(destination).build()
            // The initializer runs only on first composition, so the camera starts at the midpoint
            // of the two points. Later coordinate changes do not recentre it here. This local name
            // hides the state parameter inside the block.
            val state = rememberCameraPositionState {
                move(CameraUpdateFactory.newLatLng(bounds.center))
            }
            // Sits in the composable body, so it fires on every recomposition while the data is
            // valid, not once.
            onFmdLoaded(trackingNumber)
            FmdMapContent(mapAccessibilityContent, driver, destination, this, onEvent, state, permissionState, padding, onMapClicked);
        }
    }
}

/**
 * Draws the map with pickup and destination markers and keeps it invisible until the map reports
 * ready. It then frames both points using padding in pixels.
 */
@Composable
fun FmdMapContent(mapAccessibilityContent: String,
                  driver: LatLng,
                  destination: LatLng,
                  viewState: ToMeFMDUserState,
                  onEvent: (ToMeFMDUserEvent) -> Unit,
                  cameraPositionState: CameraPositionState,
                  permissionState: PermissionState?,
                  padding: Int,
                  onMapClicked: () -> Unit) {
    val driverMarkerState = rememberMarkerState(position = driver)
    val destinationMarkerState = rememberMarkerState(position = destination)
    // Starts false and is set to true only by LocationPermissionToggle from the map's onReady
    // callback. It is remembered, so it survives recomposition.
    val mapIsInitialized = remember {
        mutableStateOf<Boolean>(false)
    }

    val isMapVisible = mapIsInitialized.value

    // Runs at start with false and does nothing, then runs again when the flag turns true.
    // newLatLngBounds needs a map that has already been laid out, which is why the move waits for
    // onReady.
    LaunchedEffect(isMapVisible) {
        if (mapIsInitialized.value) {
            CameraUpdateFactory.newLatLngBounds(
                LatLngBounds.builder().include(driver).include(destination).build(),
                padding
            ).apply {
                cameraPositionState.move(this)
            }
        }
    }

    // Descendants are not merged, so the map's own semantics stay separate from this container
    // description; the container also gets padding and a string tag.
    val content = Modifier.semantics(mergeDescendants = false) {
        contentDescription = mapAccessibilityContent
    }.padding(
        dimensionResource(2131165925)
    ).withStringTag(
        2131826253,
        stringResource(2131826436)
    )
    // Alpha 0 hides the map while it is still composed and laid out, so it can load and fire
    // onReady before it is shown.
    val mapContentModifier = Modifier.padding(
        dimensionResource(2131165925)
    ).alpha(
        if (isMapVisible) {
            1.0f
        } else {
            0.0f
        }
    )
    // The same two points are passed as the direction points for the route drawing.
    val markers = listOf(driver, destination)
    Box(
        modifier = content
    ) {
        MapScreen(
            modifier = mapContentModifier,
            onReady = { LocationPermissionToggle(permissionState, onEvent, mapIsInitialized) },
            onMapClicked = onMapClicked,
            directionPoints = markers,
            cameraPositionState = cameraPositionState,
            mapProperties = viewState.mapProperties,
            mapUiSettings = viewState.mapUiSettings,
            pickupState = driverMarkerState,
            destinationState = destinationMarkerState,
            googleMapOptions = viewState.googleMapOptions.also { it.mapColorScheme(2) },
            title = viewState.stopCount ?: "",
        )
    }
}

/** The map is drawn: it shows, and the FMD state learns whether location may be used. */
private fun LocationPermissionToggle(
    permissionState: PermissionState?,
    onEvent: (ToMeFMDUserEvent) -> Unit,
    mapIsInitialized: androidx.compose.runtime.MutableState<Boolean>,
) {
    // The flag is set before the event is sent, which makes the map visible and starts the
    // bounds-fitting effect. A null permission state counts as not granted.
    mapIsInitialized.value = true
    onEvent(ToMeFMDUserEvent.UpdateLocationPermission(permissionState?.status?.isGranted == true))
}
