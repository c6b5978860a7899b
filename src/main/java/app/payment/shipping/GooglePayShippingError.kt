/*
 * Turns a stored Google Pay payment-store result into user feedback, then clears it. run may
 * launch ShippingFailureTracker to report a shipping failure. For errorCode -1 it picks an error
 * text from a resource id or the API message, then either sets the visibility flag or calls
 * onError. Resetting the state at the end means each result is acted on once.
 */
package app.payment.shipping

import app.checkout3.ResourceState
import app.checkout3.PaymentStoreResponseState
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AnalyticsLogger
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.ErrorMessageTables
import com.lanvotro.instrument.LanvoTro
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import org.json.JSONObject

class GooglePayShippingError(
    private val viewModel: ReviewAndPayInitialUserState,
    private val scope: CoroutineScope,
    private val stateRef: ResourceState<PaymentStoreResponseState>,
    private val context: Context,
    private val visibilityState: MutableState<Boolean>,
    private val onError: (String, SnackbarDuration, String) -> Unit
) {

    suspend fun run() {
        if(viewModel.errorResId.value == 2131823283) {
            // The tracker runs in its own coroutine, so run does not wait for the reports to
            // finish.
            scope.launch {
                ShippingFailureTracker(viewModel).run(Unit)
            }
        }
        val state = stateRef.value
        if (state.errorCode == -1) {
            val errorMessage = state.errorMessage
            val errorResId = state.errorResId
            // A resource id of -1 falls back to mapping the API message, or to a fixed string when
            // the message is null.
            val errorText = if (errorResId == -1) {
                // try to map API error message first
                if (errorMessage != null) {
                    ErrorMessageTables.getApiErrorMessage(context, errorMessage)
                } else {
                    context.getString(2131823248)
                }
            } else context.getString(errorResId)
            // This one message value sets the visibility flag instead of showing a snackbar, and
            // the text computed above is not used.
            if (errorMessage == "39103") {
                visibilityState.value = true
            } else {
                onError(errorText, SnackbarDuration.Short, "failed")
            }
        }
        // The state is reset even when no error was found, so a repeated call sees an empty state.
        stateRef.value = PaymentStoreResponseState()
    }

    class ShippingFailureTracker(val viewModel: ReviewAndPayInitialUserState) {
        /**
         * Reports the same failure name to the logger, LanvoTro and, when analytics is
         * enabled, the analytics tracker.
         */
        fun run(input: Unit) {
            AnalyticsLogger.log(input, "Payment: SPM - Google Pay - Shipping - Failure")
            val eventProps = AnalyticsMapper.buildButtonClickParams(
                viewModel.userDataPreference.value,
                "Payment google pay/SHIP",
                "Payment: SPM - Google Pay - Shipping - Failure",
                "Payment google pay"
            )
            // The same event props are sent to LanvoTro as JSON and reused for the analytics
            // event.
            LanvoTro.sendEvent(72, "Payment: SPM - Google Pay - Shipping - Failure", JSONObject(eventProps))
            if (Analytics.enabled) {
                val kotlinEvent = AnalyticsEvent("Payment: SPM - Google Pay - Shipping - Failure", eventProps)
                AnalyticsTracker.TrackerHolder.getInstance()?.track(kotlinEvent)
            }
        }

    }
}
