/*
 * Looks up the localized message for one fixed error code and shows it in a short snackbar tagged
 * "failed".
 */
package app.login.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables

suspend fun showErrorCodeCoroutine(
    context: Context,
    showSnackbar: (String, SnackbarDuration, String) -> Unit
) {
    val localizedErrorCode =
        ErrorMessageTables.getLocalizedErrorMessage(
            context,
            "65"
        )
    showSnackbar(localizedErrorCode, SnackbarDuration.Short, "failed")
}
