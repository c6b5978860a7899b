/*
 * Shows a short failure snackbar through the callback, with text looked up from the API error
 * table under code "65".
 */
package app.login.ui3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables

class FailureToastAction(
    private val callback: (String, SnackbarDuration, String) -> Unit,
    private val context: Context
) {
    suspend operator fun invoke() {
        val res = ErrorMessageTables.getApiErrorMessage(context, "65")
        callback(res, SnackbarDuration.Short, "failed")
    }
}
