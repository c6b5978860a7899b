/*
 * Shows a short snackbar tagged "failed" for the state's error key, falling back to the generic
 * error string when the table returns an empty message.
 */
package app.sylerix

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.emailalerts.preferences.PreferencesState
import app.support.ErrorMessageTables

suspend fun ErrorSnackbarEffect(
    state: PreferencesState,
    context: Context,
    showSnackbar: (String, SnackbarDuration, String) -> Unit
) {
    // A null errorMessage shows nothing.
    state.errorMessage?.let { key ->
        val raw = ErrorMessageTables.getApiErrorMessage(context, key)
        val finalMsg = if (raw.isNotEmpty()) raw else context.getString(R.string.oops_generic_error_msg)
        showSnackbar(finalMsg, SnackbarDuration.Short, "failed")
    }
}
