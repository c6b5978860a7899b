/*
 * Handles a successful Return-to-Sender submit. It closes the active trace item with a success
 * event, sends a success log and a funnel tracking event, and shows a success snackbar. It then
 * launches a change-delivery analytics coroutine, pops three screens and clears the view model.
 * The view-model values used by the events are read before resetResultStates and clearInputs run
 * at the end.
 */
package app.ui.delivery

import androidx.compose.material3.SnackbarDuration
import app.changedelivery.ReturnToSenderViewModel
import app.nav.Logger2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import tracing.TraceContext
import app.analytics3.AppState
import androidx.navigation.NavController
/** Handles a successful Return-to-Sender submit request. */
private class RtsSubmitSuccessAction(
    private val viewModel: ReturnToSenderViewModel,
    private val showMessage: (String, SnackbarDuration, String) -> Unit,
    private val message: String,
    private val scope: CoroutineScope,
    private val navController: NavController
) {
    operator fun invoke() {
        // The event is added before the item is ended, and a null current item skips both calls.
        TraceContext.activeTrace.current()?.addEvent("DCO Submitted Successfully")
        TraceContext.activeTrace.current()?.end()
        Logger2.event("Return To Sender API Success").send()
        // The inquiry number is read here, before clearInputs, and sent below as the shipment
        // identification number.
        val eventName = viewModel.inquiryNumber.value

        val event = JSONObject()

        event.put("uuid", AppState.uuid)
        event.put("eventName", "DCO Unpaid Created")
        event.put("dcoName", "RTS")
        event.put("shipmentIdentificationNumber", eventName)
        Logger2.track("com.galberio.android.funnel.dco-created", event)
        val successMessageResId = message
        val snackbarDurationDefault = SnackbarDuration.Short
        showMessage(successMessageResId, snackbarDurationDefault, "success")

        // A null preference passes through as null, but a value of another type throws.
        val userPref = viewModel.userPreference.value as UserDataPreference?

        val coroutineScopeDefault = scope
        val entryPointDefault = viewModel.entryPoint
        val welviNixType = viewModel.welviNixType
        try {
            // Only errors raised while starting the coroutine reach this catch; errors inside the
            // event block do not.
            coroutineScopeDefault.launch(
                block = ChangeDeliverySuccessEvent(welviNixType, userPref, entryPointDefault)
            )
        } catch (e1: Exception) {
            Logger2.error("Exception in tealium trace", e1)
        }
        // Each call pops one back-stack entry, so three calls go back three destinations; a call
        // on an empty stack returns false.
        navController.popBackStack()
        navController.popBackStack()
        navController.popBackStack()
        // Reset and clear come last so every value read above is still present.
        viewModel.resetResultStates()
        viewModel.clearInputs()
    }
}
