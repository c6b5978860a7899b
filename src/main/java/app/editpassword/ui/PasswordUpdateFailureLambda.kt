/*
 * Reports a failed password update by logging the result, then showing a short snackbar tagged
 * failed.
 */
package app.editpassword.ui

import logging.AnalyticsLogger
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.profile.editpassword.EditPwdState
import app.support.ErrorMessageTables

internal class PasswordUpdateFailureLambda(
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
    private val editPwdState: EditPwdState,
) {
    fun report(result: Any?) {
        AnalyticsLogger.log(result, " Password Update- Failure")
        // A null error code in the edit state is sent to the message lookup as an empty string.
        val errorMessage =
            ErrorMessageTables.getApiErrorMessage(context, errorCode = editPwdState.errorCode ?: "")
        showSnackbar(errorMessage, SnackbarDuration.Short, "failed")
    }
}
