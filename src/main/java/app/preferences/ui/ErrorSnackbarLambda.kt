/*
 * Suspending effect body that shows a short snackbar for the error code in the instructions state.
 * If the lookup gives an empty message, it uses a fixed enrollment-failure string. When there is
 * no error code, nothing is shown.
 */
package app.preferences.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.emailalerts.preferences.InstructionsState
import app.support.ErrorMessageTables
import kotlinx.coroutines.CoroutineScope

private class ErrorSnackbarLambda(
    private val state: InstructionsState,
    private val context: Context,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The error code is read once into a local, so the null check and the lookup see the same
        // value.
        val errorCode = state.errorCode
        if (errorCode != null) {
            var apiErrorMessage = ErrorMessageTables.getApiErrorMessage(
                context,
                errorCode
            )
            // An empty lookup result is replaced, so the snackbar never shows blank text.
            if (apiErrorMessage.length == 0) {
                apiErrorMessage =
                    context.getString(R.string.lbl_MS_EnrSec_CommonErr_VerifyEnroll_Failure)
            }
            showSnackbar(
                apiErrorMessage,
                SnackbarDuration.Short,
                "failed"
            )
        }
    }
}
