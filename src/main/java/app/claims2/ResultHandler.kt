/*
 * Runs one of three follow-up actions chosen by processTypeIndex, casting the two untyped
 * parameters to what that branch needs. Branch 0 turns a failed submission Resource into
 * submitState and logs it. Branch 1 loads shipper accounts in the store's view model scope. Any
 * other index opens the claims dashboard URL through an ACTION_VIEW intent and clears an error
 * flag.
 */
package app.claims2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.melronix.viewmodel.LoadShipperAccounts
import app.melronix.viewmodel.StoreLocatorViewModel
import app.checkout.model.ChangeDeliveryPayload
import app.checkout3.WelviNixUiState
import app.di.LogHelper
import app.support.Logger2 as AppLogger
import app.support.AppConfig
import app.support.LocaleConfig
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.launch

class ResultHandler(
    private val processTypeIndex: Int, // 0 = DCO submission failure, 1 = shipper accounts load, else = open claims dashboard
    private val param1: Any?, // viewModel / store / context
    private val param2: Any? // resource / resource / err
) : () -> Unit {
    override operator fun invoke() {

        // A parameter of the wrong type for the chosen branch makes its cast throw
        // ClassCastException.
        when (processTypeIndex) {

            0 -> { // DCO Submission Api failure case
                val viewModel = param1 as WelviNixPaymentViewModel
                val resource = param2 as Resource<*>

                val state = WelviNixUiState().apply {
                    message = (resource.data as ChangeDeliveryPayload).message
                    dataState = (resource.data as ChangeDeliveryPayload).dataState
                    errorCode = resource.errorCode
                }

                viewModel.submitState.value = viewModel.submitUiState.value.copy(state)

                // Falls back when the message is null or empty; for example, a Resource whose
                // message is null logs the type "FAILED".
                val type = (resource.message ?: "").takeIf { it.isNotEmpty() }
                    ?: "failed".uppercase()
                AppLogger.logMessage("Shipper Initiated DCO Submission API Failure-", type)

            }

            1 -> {
                val store = param1 as StoreLocatorViewModel
                val resource = param2 as Resource<*>

                // The load runs in a launched coroutine, so invoke returns before it finishes.
                store.viewModelScope.launch {
                    LoadShipperAccounts(store = store, resource = resource).execute()
                }
            }

            else -> {
                val context = param1 as Context
                val err = param2 as MutableState<Boolean>

                try {
                    val webUrl = "${AppConfig.baseUrl}claims/dashboard?loc=${
                        LocaleConfig.LocaleResolver.parseLocale(AppConfig.claimsLocale)
                    }"
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))

                } catch (e: Exception) {
                    LogHelper.logMessage("Error opening URL: ", e.message)
                }
                // Cleared whether or not the activity started, since a failure to start it is only
                // logged.
                err.value = false
            }
        }
    }
}
