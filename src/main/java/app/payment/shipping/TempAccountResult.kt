/*
 * Acts on a temp-account response. A non-empty account is stored and triggers shipment creation;
 * otherwise the first fault alert's description, or a fixed string, is shown through onError.
 */
package app.payment.shipping

import app.checkout3.ResourceState
import app.checkout3.GetTempAccountState
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.util.StringChecks

class TempAccountResult(
    private val stateRef: ResourceState<GetTempAccountState>,
    private val viewModel: ReviewAndPayInitialUserState,
    private val callbacks: ReviewAndPayEvent,
    private val context: Context,
    private val onError: (String, SnackbarDuration, String) -> Unit
) {

    suspend fun run() {
        val state = stateRef.value
        val response = state.getTempAccountResponse
        if (response != null) {
            val tAccount = response.tAccount
            if (StringChecks.hasValue(tAccount)) {

                viewModel.getTAccountApiState.value = state
                // This clears the request on the same state object just handed to
                // getTAccountApiState.
                state.tAccountRequest = null
                callbacks.onUpdateValroRen(response.tAccount ?: "", "1")
                // The account is passed to the callback before shipment creation starts.
                callbacks.invokeShipmentCreationAPI()
            } else {

                val alert = response.fault?.detail?.alert
                val firstAlert = alert?.firstOrNull()
                val primaryErrorCode = firstAlert?.errorDetail?.primaryErrorCode
                val description = primaryErrorCode?.description

                val errorMessage = description ?: context.getString(2131823248)
                onError(errorMessage, SnackbarDuration.Short, "failed")
            }
            // The state is reset only when a response exists; with none, it is left for a later
            // call.
            stateRef.value = GetTempAccountState()
        }
    }
}
