/*
 * Handles the error held by a shipping-rate state when run as a suspend block. Code 10400
 * navigates to the home screen, and other codes may show a long snackbar with a close label.
 * Whatever the outcome, the view model's suggestions state is then replaced with a fresh state
 * object.
 */
package app.shipping.address

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavHostController
import app.shipservice.ShipRateServiceState
import app.shipping.ui.ShipToViewModel
import app.support.ErrorMessageTables
import com.galberio.mobile.android.navigation.destination.HomeDestination
import app.login.ui3.SemanticsLambda
import app.util.StringChecks
import kotlinx.coroutines.CoroutineScope

class ErrorDialogLambda(
    private val shipRateServiceState: ShipRateServiceState,
    private val navController: NavHostController,
    private val viewModel: ShipToViewModel,
    private val context: Context,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = this.shipRateServiceState
        val errorCode = state.errorCode
        if (errorCode != null) {
            if (errorCode == "10400") {
                val homeDestination = HomeDestination.HomeScreen()
                val backStack = SemanticsLambda(2)
                this.navController.navigate(homeDestination, backStack)
            } else {
                val error_code = errorCode
                // A code the checker does not recognise shows a generic message only when no rate
                // data has arrived. When rate data is present, nothing is shown.
                if (!StringChecks.isKnownErrorCode(error_code)) {
                    if (this.shipRateServiceState.shipmentRateData == null) {
                        val errorMessage = this.context.getString(R.string.error_and_question_risk_feedback_unavailability)
                        val closeText = this.context.getString(R.string.close)
                        this.showSnackbar(errorMessage, SnackbarDuration.Long, closeText)
                    }
                } else {
                    // For these four codes the server's own message is used, or an empty string if
                    // it is null. Any other known code falls through to the message table lookup.
                    val message = when (error_code) {
                        "4000-21", "4000-20", "111285", "111050" -> this.shipRateServiceState.errorMessage ?: ""
                        else -> null
                    }
                    val errorMessage = message ?: ErrorMessageTables.getApiErrorMessage(this.context, error_code)
                    val closeText = this.context.getString(R.string.close)
                    this.showSnackbar(errorMessage, SnackbarDuration.Long, closeText)
                }

            }
        }
        // This runs even when no error code is set, so the suggestions state is reset on every
        // invocation.
        this.viewModel.suggestionsState.value = ShipRateServiceState()
    }
}
