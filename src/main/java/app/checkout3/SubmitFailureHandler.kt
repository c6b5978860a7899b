/*
 * Reports a failed checkout submit. It may launch a failure analytics event, then shows one error
 * by snackbar or dialog, and finally calls callbacks.onComplete. The message source is chosen in
 * the order messageResId, fallbackResId, mapped errorCode, generic_error, where -1 means an id is
 * absent.
 */
package app.checkout3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.ErrorMessageTables
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import logging.AnalyticsLogger

internal class SubmitFailureHandler(
    private val formState: CheckoutState,
    private val scope: CoroutineScope,
    private val chargeState: ResourceState<PaymentStoreResponseState>,
    private val appContext: Context,
    private val showDialogState: MutableState<Boolean>,
    private val onError: (String, SnackbarDuration, String) -> Unit,
    private val callbacks: DeliveryCallbacks,
    private val userPreference: UserDataPreference,
) {
    fun handle() {
        // Check for Google Pay failure
        if (formState.chargeErrorMessage.value == R.string.deliver_to_another_address) {
            // The event runs in scope without being awaited, so handle goes on to show the error
            // at once.
            scope.launch {
                GooglePayFailureEventSender(userPreference).send(Unit)
            }
        }

        // Check for error message IDs
        val messageID = chargeState.data.messageResId
        if (messageID != -1) {
            // Display error message from resource ID
            val message = appContext.getString(messageID)
            onError(message, SnackbarDuration.Short, "failed")
        } else {
            // Check for API error code or fallback
            val errorCode = chargeState.data.errorCode
            val fallbackMessageID = chargeState.data.fallbackResId
            // Example: with messageResId -1, fallbackResId -1 and errorCode "X", the text comes
            // from ErrorMessageTables for "X"; a null errorCode, or a null lookup result, gives
            // generic_error.
            val displayMessage =
                if (fallbackMessageID == -1) {
                    // Map API error code to message from resources
                    errorCode?.let {
                        ErrorMessageTables.getApiErrorMessage(appContext, it)
                    } ?: appContext.getString(R.string.generic_error)
                } else {
                    appContext.getString(fallbackMessageID)
                }

            // Error code 39103 is shown in a dialog instead of a snackbar
            if (errorCode == "39103") {
                // This path is reached only when messageResId is -1, and it sets the flag instead
                // of calling onError.
                showDialogState.value = true
            } else {
                onError(displayMessage, SnackbarDuration.Short, "failed")
            }
        }
        // Runs after every path, including the dialog one, so onComplete does not depend on which
        // message was shown.
        callbacks.onComplete()
    }

    private class GooglePayFailureEventSender(
        private val userPreference: UserDataPreference,
    ) {
        /**
         * input is only forwarded to AnalyticsLogger.log, which is called before the data map is
         * built.
         */
        suspend fun send(
            input: Unit,
        ) {
            AnalyticsLogger.log(input, "Payment: SPM - Google Pay - DCO - Failure")
            // Send analytics event
            val data =
                AnalyticsMapper.buildEventData(
                    userPreference,
                    "Payment google pay/DCO",
                    "Payment: SPM - Google Pay - DCO - Failure",
                    "Payment google pay",
                )
            // As in the other senders, LanvoTro gets the event before the enabled check.
            LanvoTro.sendEvent(72, "Payment: SPM - Google Pay - DCO - Failure", JSONObject(data))
            if (Analytics.isEnabled) {
                val event = AnalyticsEvent("Payment: SPM - Google Pay - DCO - Failure", data)
                AnalyticsTracker.getInstance()?.track(event)
            }
        }
    }
}
