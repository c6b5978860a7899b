/*
 * Does nothing unless the state carries an error code. With one, it shows the mapped API message
 * as a failure toast and leaves the current screen.
 */
package app.preferences.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.R
import app.emailalerts.preferences.InstructionsState
import app.support.ErrorMessageTables
import androidx.navigation.NavHostController
fun ShowErrorToast(
    state: InstructionsState,
    context: Context,
    showToast: (String, SnackbarDuration, String) -> Unit,
    navController: NavHostController
) {
    val errorCode = state.errorCode

    if (errorCode != null) {
        var message = ErrorMessageTables.getApiErrorMessage(context, errorCode)
        // An empty lookup result falls back to the generic error string, so the toast is never
        // blank.
        if (message.isEmpty()) message = context.getString(R.string.generic_error)
        showToast(message, SnackbarDuration.Short, "failed")
        navController.popBackStack()
    }
}
