/*
 * Completes a delivery-options save from the stored update state. If the state carries an error,
 * it reports a short "failed" result and clears the pending preferences. Otherwise, once when it
 * enters composition, it starts tracking, hands the enrollments response to the previous screen,
 * reports success and navigates back.
 */
package selrirel.ui

import selrirel.async.StateHolder
import selrirel.form.SelriRelHomeEvent
import selrirel.form.SelriRelHomeState
import selrirel.form.UpdateDeliveryOptionsCompleteState
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.support.ErrorMessageTables
import com.galberio.mobile.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util.StringChecks

internal class SelriRelSaveContent(
    private val state: StateHolder<UpdateDeliveryOptionsCompleteState>,
    private val context: Context,
    private val onResult: (message: String, type: SnackbarDuration, status: String) -> Unit,
    private val callbacks: SelriRelHomeEvent,
    private val coroutineScope: CoroutineScope,
    private val selriRelState: SelriRelHomeState,
    private val navController: NavController,
) {

    @Composable
    operator fun invoke() {
        val clearUpdatedPreferencesCallback = callbacks.clearUpdatedPreferencesCallback
        // Only the error decides the branch: any error that StringChecks.hasValue accepts takes
        // the failure path, even when a response is present.
        if (StringChecks.hasValue(state.value.error)) {
            onResult(
                ErrorMessageTables.getApiErrorMessage(context, "${state.value.error}"),
                SnackbarDuration.Short,
                "failed"
            )
            clearUpdatedPreferencesCallback()
        } else {
            // Resolved here because stringResource is composable and cannot be called from inside
            // the effect's coroutine.
            val successMessage = stringResource(id = R.string.text_alternate_location_confirmation_toast_message)
            // Keyed on Unit, so the block runs once when this content enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                // Launched in the supplied scope, so the effect does not wait for tracking before
                // it navigates up.
                coroutineScope.launch {
                    selriRelState.selriRelTracking()
                }
                // Written to the previous entry before navigateUp; the screen underneath reads it from
                // there. A null response still sets the key, storing null.
                navController.previousBackStackEntry?.savedStateHandle?.set("updatedPreferences", state.value.response?.getEnrollmentsInfoResponse)
                // Cleared after the response has been stored for the previous entry, so the value
                // handed back is read first.
                clearUpdatedPreferencesCallback()
                onResult(
                    successMessage,
                    SnackbarDuration.Short,
                    "success"
                )
                // Runs last, after the result is stored and the success message is reported.
                navController.navigateUp()
            }
        }
    }
}
