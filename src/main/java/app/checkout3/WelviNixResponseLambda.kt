/*
 * Handles a shipping response. With no nested response, it shows successMessage, stores the
 * payload in the current back stack entry's saved state, navigates to the confirmation screen,
 * sends a success event in coroutineScope and calls onComplete. Otherwise it shows a "failed"
 * snackbar and does not call onComplete.
 */
package app.checkout3

import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import app.json.JsonDecoder
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WelviNixResponseLambda(
    private val state: ResourceState<ShippingState>,
    private val showSnackbar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    private val successMessage: String,
    private val paymentHolder: WelviNixCheckoutUserState,
    private val navigator: NavHostController,
    private val coroutineScope: CoroutineScope,
    private val onComplete: () -> Unit,

    ) {

    operator fun invoke() {
        // A null nested response is treated as success; a non-null one is read for errors.
        val response = state.data.state?.response?.response
        if (response == null) {
            showSnackbar(
                successMessage,
                SnackbarDuration.Short,
                "success"
            )
            val body = paymentHolder.payload
            val welviNixRequestData = JsonDecoder.fromJson(body.changeDeliveryRequest)
            // Only these flows take the ship date from the request
            if (body.changeDeliveryFlow == 3 ||
                body.changeDeliveryFlow == 8
            ) {
                // For flows 3 and 8, shipDateSelected is overwritten before the payload is saved
                // below, so the saved payload carries the new date.
                body.shipDateSelected = welviNixRequestData.textFormattedNewDeliveryDate
            }
            val nsc = navigator
            // The payload is stored on the entry that is current before navigate, which is the
            // entry the confirmation screen is pushed on top of.
            nsc.currentBackStackEntry?.savedStateHandle?.set("paymentCheckoutModel", paymentHolder.payload)

            nsc.navigate(WelviNixDestination.PaymentConfirmationScreen)

            // These values are read before launch, so the coroutine uses them as they are at this
            // moment.
            val userDataPreference = paymentHolder.userPrefs.value
            val changeDeliveryFlow = paymentHolder.payload.changeDeliveryFlow
            coroutineScope.launch {
                SiiSuccessEventSender(
                    changeDeliveryFlow,
                    userDataPreference
                )()
            }
            onComplete()


        } else {
            val message = state.data.state?.message ?: ""
            // Prefer the first error reported by the response, if it has text
            val firstError = state.data.state?.response?.response?.errors?.firstOrNull()
            val errorMessage = firstError?.message
            // A null or blank first-error message, such as "  ", falls back to the state message,
            // which may be empty.
            showSnackbar(
                if (!errorMessage.isNullOrBlank()) errorMessage else message,
                SnackbarDuration.Short,
                "failed"
            )
        }

    }


}
