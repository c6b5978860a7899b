package app.preferences.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.emailalerts.preferences.PreferencesState
import app.support.ErrorMessageTables

/**
 * Shows the error message for the error code of [profile], if it has one.
 *
 * Resolves the error code against localized strings via [ErrorMessageTables],
 * falling back to the generic string at resource id 2131823248 if no specific
 * message is found, and reports it with a "failed" status tag.
 */
class LoadErrorMessage(
    private val profile: PreferencesState,
    private val context: Context,
    private val onResult: (String, SnackbarDuration, String) -> Unit
) {

    fun show() {
        // Without an error code nothing is reported.
        if (profile.errorCode != null) {
            val errorCode = profile.errorCode!!
            var errorMessage = ErrorMessageTables.getApiErrorMessage(context, errorCode)

            // An empty lookup result falls back to the generic message, so onResult never receives
            // an empty string.
            if (errorMessage.length == 0) {
                errorMessage = context.getString(2131823248)
            }

            onResult(errorMessage, SnackbarDuration.Short, "failed")
        }
    }
}
