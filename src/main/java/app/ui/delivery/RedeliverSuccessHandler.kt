/*
 * Handles a successful redeliver-to-address request by marking and ending the active trace,
 * logging a funnel event and showing a short "success" snackbar. It then sends analytics, leaves
 * the flow and clears the view model. The analytics run in a coroutine on the given scope, so
 * navigation and the reset do not wait for them.
 */
package app.ui.delivery

import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavHostController
import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.changedelivery.ReturnToSenderViewModel
import app.di.UserDataMap
import app.nav.Logger2
import app.support.Analytics
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.analytics3.AppState
import tracing.TraceContext

class RedeliverSuccessHandler(
    private val viewModel: ReturnToSenderViewModel,
    private val callback: (String, SnackbarDuration, String) -> Unit,
    private val message: String,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
) {
    operator fun invoke() {
        // The mark is recorded before end() so that it belongs to the trace being closed.
        TraceContext.activeTrace?.mark("DCO Submitted Successfully")

        TraceContext.activeTrace?.end()
        Logger2.event("Redeliver To My Address API Success").send()
        val inquiry: String? = viewModel.inquiryNumber

        val jsonObject = JSONObject()
        jsonObject.put("uuid", AppState.uuid)
        jsonObject.put("eventName", "DCO Unpaid Created")
        jsonObject.put("dcoName", "RMA")

        // If inquiryNumber is null, org.json's put removes the shipmentIdentificationNumber key
        // instead of storing a null value.
        jsonObject.put("shipmentIdentificationNumber", inquiry)
        Logger2.logEvent("com.galberio.android.funnel.dco-created", jsonObject)

        callback(
            message,
            SnackbarDuration.Short,
            "success"
        )

        try {
            scope.launch {
                // Params are built from the live user data value as it stands when the coroutine
                // runs, not when invoke was called.
                val params = UserDataMap.buildParams(
                    viewModel.userDataLive.value,
                    "Change Delivery - Redeliver - Selection Page - Confirm - Confirmation Toast - Done - ",
                    viewModel.country,
                    "ChangeDelivery/Options/RedeliverToMyAddress",
                    "ChangeDelivery"
                )
                // The same params map feeds both the LanvoTro event and the analytics event,
                // so both carry identical user data.
                LanvoTro.sendEvent(
                    72,
                    "Change Delivery - Redeliver - Selection Page - Confirm - Confirmation Toast - Done",
                    JSONObject(params)
                )
                // The analytics event is sent only when analytics is enabled and a tracker
                // instance exists, while the LanvoTro event is always sent.
                if (Analytics.isEnabled) {
                    AnalyticsTracker.instance
                        ?.track(AnalyticsEvent("Change Delivery - Redeliver - Selection Page - Confirm - Confirmation Toast - Done", params))
                }
            }

        } catch (ex: Exception) {
            Logger2.debug("Redeliver To My Address Exception in tealium event", ex)
        }
        // Popping twice moves back two destinations from the current screen.
        navController.popBackStack()
        navController.popBackStack()
        // Result states and inputs are cleared after navigation has been requested.
        viewModel.resetResultStates()
        viewModel.clearInputs()
    }
}
