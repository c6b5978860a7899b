package app.elvirex

import androidx.compose.runtime.Composable
import app.ixbedor.ElviRexEvent
import app.ixbedor.ElviRexUserState
import app.screen.compose.DataStateHandler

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
                // A null or empty image also leaves the flag unchanged, so no empty photo is
                // shown.
                if (uiState.deliveryPhotoApiState.value.getApiData()?.getPhotoImage()?.isNotEmpty() == true) {
                    // This only ever sets true; hiding is left to the handlers that clear the
                    // flag.
                    uiState.showDeliveryPhoto.value = true
                }
            }
        },
        onError = {
            uiEvent.clearDeliveryPhotoApiState()
        }
    )

}
