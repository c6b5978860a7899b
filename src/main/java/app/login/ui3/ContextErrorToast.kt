/*
 * Shows a short snackbar tagged "failed" whose text is the table message for an API error code
 * with part of a suffix appended.
 */
package app.login.ui3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables

class ContextErrorToast(
    private val showToast: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
    private val errorCode: String,
    private val suffix: String,
) {
    fun show() {
        // Only the text after the first tab in suffix is appended; a suffix with no tab is
        // appended whole.
        showToast(
            ErrorMessageTables
                .getApiErrorMessage(context, errorCode) + suffix.substringAfter("\t"),
            SnackbarDuration.Short,
            "failed",
        )
    }
}
