/*
 * Builds the delivery map screen from an ElviRexUserState and the caller's MutableState flags.
 * ElviRexScreen may log one screen view, starts a geocode of the package coordinates, then stacks
 * the fixed-height map above the photo/map toggle. ShowProofContent turns the delivery-photo API
 * state into the showDeliveryPhoto flag, or clears that state on error.
 */
package app.elvirex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import app.ixbedor.ElviRexEvent
import app.ixbedor.ElviRexUserState
import app.screen.compose.DataStateHandler
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.CurrentLocationUtil
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import geo.CoordinateParser

@Composable
fun ElviRexScreen(
    elviRexUserState: ElviRexUserState,
    showDeliveryPhoto: MutableState<Boolean>,
    fireTealiumTag: MutableState<Boolean>,
) {
    // The flag is cleared in the same pass, so later recompositions skip the analytics effect
    // until the caller sets it true again.
    if (fireTealiumTag.value) {
        MapScreenLaunchedEffect(elviRexUserState)
        fireTealiumTag.value = false
    }
    MapView(elviRexUserState)
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.height(dimensionResource(R.dimen.proof_of_delivery_map_height))) {
            ElviRexMap(elviRexUserState)
        }
        // A missing preference falls back to a default UserDataPreference, so the toggle's
        // analytics always has one.
        ToggleButton(showDeliveryPhoto, elviRexUserState.userDataPreference ?: UserDataPreference())
    }
}

@Composable
private fun MapScreenLaunchedEffect(
    elviRexUserState: ElviRexUserState,
) {
    // Keyed on Unit, the effect runs once when it enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        Analytics.trackEvent(
            eventName = "Track Details - Delivery Map Screen",
            AnalyticsMapper.buildScreenViewParams(
                elviRexUserState.userDataPreference ?: UserDataPreference(),
                "TrackDetails/ProximityMap/Success",
                "Track Details - Delivery Map Screen",
                "TrackDetails",
                null,
                null,
            )
        )
    }
}

@Composable
fun MapView(
    elviRexUserState: ElviRexUserState
) {
    val context = LocalContext.current
    // Coordinates are parsed and geocoded on every composition of MapView; the result goes to
    // GeocodeResultHandler with the same state and context.
    val destination = CoordinateParser.toLatLng(
        elviRexUserState.packageLatitude,
        elviRexUserState.packageLongitude
    )
    val coroutineScope = rememberCoroutineScope()

    CurrentLocationUtil.geocodeCoordinates(
        coroutineScope,
        context,
        destination.latitude,
        destination.longitude,
        GeocodeResultHandler(elviRexUserState, context)
    )
}

@Composable
fun ShowProofContent(
    uiState: ElviRexUserState,
    uiEvent: ElviRexEvent
) {
    DataStateHandler(
        dataState = uiState.deliveryPhotoApiState.value.getApiState(),
        onSuccess =  {
            // Only a successful response that carries an image shows the photo
            if (uiState.deliveryPhotoApiState.value.getApiData()?.getStatusCode() == "DPS000") {
                // Safe calls make null API data or a null photo count as absent, leaving the flag
                // as it was; it is never set back to false here.
                if (uiState.deliveryPhotoApiState.value.getApiData()?.getPhotoImage()?.isNotEmpty() == true) {
                    uiState.showDeliveryPhoto.value = true
                }
            }
        },
        onError = {
            uiEvent.clearDeliveryPhotoApiState()
        }
    )

}
