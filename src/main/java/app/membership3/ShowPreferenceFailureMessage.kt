/*
 * Shows a short snackbar, tagged "failed", with the API error message for the enrollment state's
 * error code. When the code is null, no message appears.
 */
package app.membership3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ContextUtils
import app.support.ErrorMessageTables
import enrollment2.EnrollmentState
import kotlinx.coroutines.CoroutineScope

class ShowPreferenceFailureMessage(
    val mode: EnrollmentState,
    val context: Context,
    val timeout: Function3<String, SnackbarDuration, String?, Unit>,
) {

    suspend fun run() {
        // The profile is collected before the error check, so it runs even without an error.
        ContextUtils.collectProfile(context)
        val value = mode.errorCode
        if (value != null) {
            timeout(
                ErrorMessageTables.getApiErrorMessage(
                    context,
                    value
                ), SnackbarDuration.Short, "failed"
            )
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        // Here the state comes first and the context second, the reverse of ShowFailureMessage.
        ShowPreferenceFailureMessage(mode, context, timeout).run()
    }
}
