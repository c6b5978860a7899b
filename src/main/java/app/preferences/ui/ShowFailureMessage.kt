/*
 * Shows a short snackbar for a failed reactivation when the state carries an error code; with no
 * code it does nothing.
 */
package app.preferences.ui

import android.content.Context
import app.emailalerts.preferences.ReactivateMembershipState
import app.support.ErrorMessageTables
import androidx.compose.material3.SnackbarDuration

class ShowFailureMessage(
    private val state: ReactivateMembershipState,
    private val context: Context,
    private val onShow: (String, SnackbarDuration, String) -> Unit,
) {

    fun run() {
        val p1 = state.errorCode
        if (p1 != null) {
            val msg = ErrorMessageTables.getApiErrorMessage(context, p1)
            // An empty API message falls back to the generic preference loading-error string.
            val text = if (msg.isEmpty()) context.getString(R.string.LblLoadingErrorMessagePreference) else msg
            onShow(text.toString(), SnackbarDuration.Short, "failed")
        }
    }
}
