/*
 * Shows a failure snackbar for the error code in a saved quiz state, with the message looked up by
 * code and context.
 */
package app.verifyidentity.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import jaldanix.SaveJaldaNixState
import app.support.ErrorMessageTables

/**
 * Shows the error of [quizState] as a failure, if there is one.
 */
class FailureMessageCoroutine(
    val quizState: SaveJaldaNixState,
    val showSnackbar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    val context: Context
) {
    suspend fun invokeSuspend() {
        val errorCode = quizState.errorCode
        // A null code means there is no error, so nothing is shown.
        if (errorCode != null) {
            val errorMsg = ErrorMessageTables.getApiErrorMessage(context, errorCode)
            showSnackbar(errorMsg, SnackbarDuration.Short, "failed")
        }
    }
}
