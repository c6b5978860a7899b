/*
 * Calls onDismiss, then shows a short "failed" snackbar with the text ErrorMessageTables gives for
 * the state's error code.
 */
package app.login.ui3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import quatetor.ActivationCodeState
import app.support.ErrorMessageTables

class LoginErrorSnackbarLambda(
    private val onDismiss: () -> Unit,
    private val state: ActivationCodeState,
    private val showMessage: (String, SnackbarDuration, String) -> Unit,
    private val context: Context
) {
    suspend operator fun invoke() {
        onDismiss()
        // A null errorCode returns after the dismissal, showing nothing.
        val errorCode = state.errorCode ?: return
        val message = ErrorMessageTables.getApiErrorMessage(context, errorCode)
        showMessage(message, SnackbarDuration.Short, "failed")
    }
}
