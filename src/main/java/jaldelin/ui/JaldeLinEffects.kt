/*
 * Turns the result of the address verification request held in the screen state into navigation or
 * a snackbar. DataStateHandler gets three callbacks. On success it either returns to tracking
 * details or opens the suggestions screen with JSON-encoded arguments. On error it picks a message
 * text and shows it. Both the success and error paths clear the held data state through events
 * once they finish.
 */
package jaldelin.ui

import address.tracking.ClickTagType
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.address.correction.JaldeLinVerifyEvents
import app.address.correction.JaldeLinVerifyState
import app.screen.compose.DataStateHandler
import app.support.ErrorMessageTables
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.jaldelin.model.AddressInfo

/**
 * Must run inside composition, since it reads LocalContext and stringResource; JaldeLinRoute calls
 * it before drawing the scaffold.
 */
@Composable
fun HandleEffects(
    events: JaldeLinVerifyEvents,
    state: JaldeLinVerifyState,
    navController: NavController,
    showSnackBar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
) {
    val context = LocalContext.current
    // Read once per composition, so both callbacks use this same holder for its state and
    // errorCode.
    val dataStateHolder = state.jaldeLinResponseDataState.value
    DataStateHandler(
        dataState = dataStateHolder.dataState,
        onLoading = { LoadingStateCoroutine },
        onSuccess = {
            val response = dataStateHolder.state
            val statusCode = response?.statusCode
            val code = response?.addressVerificationResult?.code
            val message = "${stringResource(R.string.len_sx_104)}\n${stringResource(R.string.txt_verify_address_close_window)}"
            when {
                // statusCode is checked first, so a "000" status pops back even if the
                // verification code is also "1" or "2".
                statusCode == "000" -> {
                    state.tealiumUtil.actionsByTag[ClickTagType.ADDRESS_CORRECTION_VERIFY_PAGE_SUBMIT_TOAST_TAG]?.invoke()
                    showSnackBar(message, SnackbarDuration.Long, "success")
                    // inclusive = false pops every entry above TrackingDetailsScreen and leaves
                    // that screen on top.
                    navController.popBackStack<TrackDestination.TrackingDetailsScreen>(inclusive = false)
                }

                // Any other combination, including a null response, matches no branch and only
                // clears the data state.
                code == "1" || code == "2" -> {
                    // Null candidates are dropped, and a missing list becomes empty, which Jackson
                    // encodes as [].
                    val addressList: List<AddressInfo> = response?.candidates?.filterNotNull() ?: emptyList()
                    // Addresses and requester details are serialized to JSON strings so they can
                    // be passed as route arguments; a new mapper is built for each value.
                    val originalAddress = jacksonObjectMapper()
                        .writeValueAsString(state.initialValues.originalAddress)
                    
                    val correctedAddress = jacksonObjectMapper()
                        .writeValueAsString(state.correctAddress)

                    val addressListJson = jacksonObjectMapper()
                        .writeValueAsString(addressList)
                    val trackingNumber=state.initialValues.trackingNumber
                    val requesterDetails = jacksonObjectMapper().writeValueAsString(state.requesterDetails)

                    navController.navigate(
                        TrackDestination.JaldeLinSuggestionsScreen(
                            originalAddress = originalAddress,
                            correctAddress = correctedAddress,
                            requesterDetails = requesterDetails,
                            addressSuggestions = addressListJson,
                            trackingNumber = trackingNumber
                        )
                    )
                }
            }
            events.clearJaldeLinDataState()
        },
        onError = {
            val error = dataStateHolder.errorCode
            val errorMessage = if (error == "800") {
                // Code "800" gets its own address-verification message instead of the table
                // lookup.
                context.getString(R.string.txt_address_verify_error)
            } else {
                // A null error code falls back to the key "-1" in the table.
                ErrorMessageTables.getErrorMessage(context, error ?: "-1")
            }
            showSnackBar(errorMessage, SnackbarDuration.Short, "failed")
            events.clearJaldeLinDataState()
        }
    )
}
