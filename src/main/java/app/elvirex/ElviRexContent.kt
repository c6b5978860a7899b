/*
 * Assembles the proof-of-delivery section. It stores the shipment details in the shared user
 * state, may start the delivery-photo request, draws the body content, and then shows an animated
 * photo area. The shared state ties these pieces together, because the effect reads the shipment
 * details that were just written to it.
 */
package app.elvirex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import app.ixbedor.ElviRexEvent
import app.ixbedor.ElviRexUserState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDetails

@Composable
fun ElviRexContent(
    isVisible: MutableState<Boolean>,
    shipmentDetails: ShipmentDetails?,
    state: ElviRexUserState,
    event: ElviRexEvent
) {
    // This assignment runs on every recomposition and must come before ProofStatusEffect, which
    // reads state.shipmentDetails.
    state.shipmentDetails = shipmentDetails

    ProofStatusEffect(state, event)
    ElviRexBody(state, event)
    AnimatedPhotoSection(state, event, isVisible)

}

@Composable
fun AnimatedPhotoSection(
    state: ElviRexUserState,
    event: ElviRexEvent,
    isVisible: MutableState<Boolean>,
) {
    AnimatedVisibility(state.showDeliveryPhoto.value) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // If no stored preference exists, a default UserDataPreference is passed to the toggle
            // instead.
            val userPref = state.userDataPreference ?: UserDataPreference()

            DeliveryPhotoThumbnail(event)
            // The thumbnail is always shown inside the visible block, but the toggle appears only
            // when the proximity map flag is set.
            if (state.shouldDisplayProximityMap) {
                ToggleButton(isVisible, userPref)
            }
        }
    }
}

@Composable
fun ProofStatusEffect(state: ElviRexUserState, elviRexEvent: ElviRexEvent) {
    val shipDetails = state.shipmentDetails
    // This is null when there is no error or the error carries no status code, and in either case
    // nothing is requested.
    val statusCode = state.deliveryPhotoApiState.value.error?.statusCode
    // Only an empty (not missing) status code triggers the photo request
    if (statusCode != null && statusCode.isEmpty()) {
        // With a Unit key, the request starts once while the condition stays true, and it starts
        // again only after the condition turns false and then true.
        LaunchedEffect(Unit) {
            elviRexEvent.deliveryPhotoApi(shipDetails)
        }
    }
}

@Composable
fun ElviRexBody(state: ElviRexUserState, event: ElviRexEvent) {
    // The body currently consists only of ShowProofContent, which receives the same state and
    // event.
    ShowProofContent(state, event)
}
