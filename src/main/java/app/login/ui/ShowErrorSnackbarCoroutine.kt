/*
 * Shows the state's error code as a localized short snackbar tagged "failed", collecting the
 * profile first.
 */
package app.login.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.resetpassword.ResetPasswordState
import app.support.ContextUtils
import app.support.ErrorMessageTables

suspend fun showErrorSnackbarCoroutine(state: ResetPasswordState,context: Context,showSnackbar: (String, SnackbarDuration, String) -> Unit){
    // A null errorCode does nothing at all, so it skips both the profile collection and the
    // snackbar.
    state.errorCode?.let { errorCode ->
        ContextUtils.collectProfile(context)
        val localizedErrorCode =
            ErrorMessageTables.getLocalizedErrorMessage(context, errorCode)
        showSnackbar(localizedErrorCode, SnackbarDuration.Short, "failed")
    }
}
