/*
 * Draws a map that shows where the package is reported to be and the home it is going to, frames
 * both points in the camera, and attaches an address-and-distance card to the package marker.
 * ElviRexMap reads the coordinates, address and preference from ElviRexUserState, builds one
 * camera state and the bounds, and passes map content to MapScreenContent. That content places the
 * package marker through ProximityMapSection and MapContent, and the home marker through
 * ProximityMap. Both markers get the same camera state, and their callbacks are remembered so they
 * are rebuilt only when their keys change.
 */
package app.elvirex

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.contentColorFor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ixbedor.ElviRexUserState
import app.tracking.details.BottomSheetContent
import com.google.maps.android.compose.CameraPositionState
import app.maps.InfoWindowMarker
import com.google.maps.android.compose.MarkerState
import app.maps.MapScreenContent
import app.maps.rememberLocationState
import app.support.MarkerBitmapFactory
import app.support.AutomationStrings
import app.support.dpToSp as dimensionToSp
import app.ui.theme2.AppColors
import app.nav.Logger2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import geo.CoordinateParser

@Composable
fun ProximityMap(lng: LatLng?, cameraPositionState: CameraPositionState) {

    //prepare data values
    val context = LocalContext.current
    // Keyed on the camera state and the point, so the same action instance survives recomposition
    // until either of them changes.
    val onCameraChange = remember(cameraPositionState, lng) {
        CameraMoveAction(cameraPositionState, lng)
    }
    // The descriptor is made again on every recomposition because it is not wrapped in remember.
    val bitmap = MarkerBitmapFactory.createBitmapFromDrawable(context, R.drawable.ic_home_marker)
    // The remembered marker state is keyed on the point it is given. Here that is the home
    // coordinate passed in from ElviRexMap.
    val state = rememberLocationState(lng)

    BottomSheetContent(onCameraChange, bitmap, state)
}

@Composable
fun DeliveryInfoCard(
    addressString: String,
    distance: String
) {
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_4dp))
    val surfaceColor = AppColors.cardBackground
    // This 1dp dimension sets the border width, while the card's shadow elevation is the fixed
    // 1.dp below.
    val elevation = dimensionResource(id = R.dimen.dimen_1dp)
    Card(
        modifier = Modifier,
        shape = shape,
        backgroundColor = surfaceColor,
        contentColor = contentColorFor(surfaceColor),
        border = BorderStroke(elevation, AppColors.cardBorder),
        elevation = 1.dp
    ) {
        Column(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.dimen_12dp))
        ) {
            // The four Texts in AddressDistanceText have no container of their own, so this Column
            // is what stacks them vertically.
            AddressDistanceText(addressString, distance)
        }
    }
}

@Composable
fun AddressDistanceText(addressString: String, distance: String) {
    val typography = MaterialTheme.typography
    Text(
        text = stringResource(id = R.string.delivery_address_label).uppercase(),
        style = typography.bodySmall.copy(
            color = AppColors.textPrimary,
            letterSpacing = dimensionToSp(dimensionResource(id = R.dimen.dimen_label_letter_spacing))
        )
    )
    Text(
        text = addressString,
        style = typography.bodySmall.copy(color = AppColors.textPrimary)
    )
    Text(
        text = String.format(stringResource(id = R.string.distance_to_you), distance),
        style = typography.bodySmall.copy(color = AppColors.textPrimary)
    )
    Text(
        text = stringResource(id = R.string.package_will_be_delivered),
        modifier = Modifier,
        style = typography.bodySmall.copy(
            color = AppColors.textPrimary,
            textDecoration = TextDecoration.Underline
        )
    )
}

@Composable
fun MapContent(
    onCameraChange: ((Boolean) -> Unit)?,
    onMapClick: ((Boolean) -> Unit)?,
    bitmap: BitmapDescriptor?,
    state: MarkerState,
    addressString: String,
    distance: String
) {

    // The card is passed as the marker's info-window content, and both callbacks are handed to the
    // marker unchanged.
    InfoWindowMarker(
        state,
        0.0f,
        Offset.Zero,
        bitmap,
        Offset.Zero,
        false,
        onCameraChange,
        onMapClick,
        null,
        null
    ) {
        DeliveryInfoCard(
            addressString = addressString,
            distance = distance
        )
    }
}

@Composable
fun ProximityMapSection(
    lng: LatLng?,
    onClick: MutableState<Boolean>,
    addressString: String,
    distance: String,
    cameraPositionState: CameraPositionState,
    preference: UserDataPreference?,
) {
    //prepare data values
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // onClick is not among the keys, so a different MutableState passed on a later composition
    // reaches the handler only after scope, preference, camera state or point changes.
    val onCameraChange = remember(scope, preference, cameraPositionState, lng) {
        CoroutineScopeHandler(
            onClick,
            scope,
            cameraPositionState,
            lng,
            preference
        )
    }
    // Rebuilt whenever the address text changes, so the handler always holds the address currently
    // shown in the card.
    val onMapClick = remember(preference, scope, context, addressString) {
        AddressSaveHandler(context, preference, scope, addressString)
    }
    val bitmap = MarkerBitmapFactory.createBitmapFromDrawable(context, R.drawable.ic_package)
    // Keyed on the package point, while ProximityMap keys its marker state on the home point.
    val state = rememberLocationState(lng)

    MapContent(
        onCameraChange = onCameraChange,
        onMapClick = onMapClick,
        bitmap = bitmap,
        state = state,
        addressString = addressString,
        distance = distance
    )
}

@Composable
fun ElviRexMap(elviRexUserState: ElviRexUserState) {
    val modifierContentDescription =
        AutomationStrings.appendSuffix(
            stringResource(R.string.track_bottom_section_swipe_button_content_description),
            stringResource(R.string.automation_button_string)
        )
    val mapTestTag = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.track_bottom_section_map_tag)
    )
    val mapState = elviRexUserState.mapState.value
    // rememberSaveable with CameraPositionState.Saver keeps the camera position across
    // configuration changes instead of resetting it.
    val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) { CameraPositionState() }
    // Starts false and is shared with the package-marker handler as its onClick state, so it
    // outlives recompositions of ProximityMapSection.
    val nonSkidDirection = remember { mutableStateOf(false) }

    val lng = CoordinateParser.toLatLng(
        elviRexUserState.packageLatitude,
        elviRexUserState.packageLongitude
    )
    val destinationLatLng =
        CoordinateParser.toLatLng(elviRexUserState.homeLatitude, elviRexUserState.homeLongitude)

    // Bounds covering both the destination and the package location
    val bounds = LatLngBounds.Builder()
        .include(destinationLatLng)
        .include(lng)
        .build()

    // Move camera safely
    LaunchedEffect(Unit) {
        try {
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 200) // 200px padding
            cameraPositionState.move(cameraUpdate)
        } catch (e: Exception) {
            Logger2.d("Proximity Map Loading Error", e)
        }
    }
    MapScreenContent(
        modifier =
            Modifier.testTag(modifierContentDescription),
        cameraPositionState = cameraPositionState,
        contentDescription = mapTestTag,
        mapReadyCallback = remember(mapState) { MapReadyCallback(mapState) },
        properties = mapState.mapProperties,
        uiSettings = mapState.uiSettings,
        optionContent = {
            val addressString = elviRexUserState.deliveryAddress

            ProximityMapSection(
                lng = lng,
                onClick = nonSkidDirection,
                addressString = addressString,
                distance = elviRexUserState.shipmentDetails.deliveryPhoto.distance,
                cameraPositionState = cameraPositionState,
                preference = elviRexUserState.userDataPreference ?: UserDataPreference()
            )
            ProximityMap(destinationLatLng, cameraPositionState)
        }
    )
}
