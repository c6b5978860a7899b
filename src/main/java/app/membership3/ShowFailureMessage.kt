/*
 * Shows a short snackbar, tagged "failed", with the API error message for the membership state's
 * error code. When the code is null, no message appears.
 */
package app.membership3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ContextUtils
import app.support.ErrorMessageTables
import enrollment2.CompleteMembershipState
import kotlinx.coroutines.CoroutineScope

class ShowFailureMessage(
    val mode: Context,
    val clickHandler: CompleteMembershipState,
    val timeout: Function3<String, SnackbarDuration, String?, Unit>,
) {

    suspend fun run() {
        // The profile is collected first, even when there is no error to show.
        ContextUtils.collectProfile(mode)
        val value = clickHandler.errorCode
        if (value != null) {
            // The callback receives the looked-up message, a short duration and the "failed" tag,
            // in that order.
            timeout(
                ErrorMessageTables.getApiErrorMessage(
                    mode,
                    value
                ), SnackbarDuration.Short, "failed"
            )
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        ShowFailureMessage(
            mode,
            clickHandler,
            timeout
        ).run()
    }
}
