/*
 * Handles a failed email fetch. It records a failure analytics event built from the user data
 * preference, then shows a short "failed" snackbar with the API error message for the fetch's
 * error code.
 */
package app.ui2

import android.content.Context
import addaddress.AddAddressUserState
import androidx.compose.material3.SnackbarDuration
import app.enrollment.state.GetEmailState
import app.quatetor.AnalyticsEvent
import app.quatetor.MembershipRecoveryTracker
import app.support.ErrorMessageTables.getApiErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FetchEmailFailureAction(
    val scope: CoroutineScope,
    val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    val context: Context,
    val getEmailState: GetEmailState,
    val state: AddAddressUserState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Tracking is launched in the stored scope, not the one passed to invoke, so the snackbar
        // is shown without waiting for the event to be recorded.
        scope.launch {
            MembershipRecoveryTracker.trackEvent(
                AnalyticsEvent.E7_7_10_2_FETCH_EMAIL_FAILURE_ADD,
                state.userDataPreference.value
            )
        }
        showSnackbar(
            getApiErrorMessage(context, getEmailState.errorCode),
            SnackbarDuration.Short,
            "failed"
        )
    }
}
