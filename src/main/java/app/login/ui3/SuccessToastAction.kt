/*
 * Passes the given message to the callback as a short success snackbar, then runs onComplete once
 * the callback returns.
 */
package app.login.ui3

import androidx.compose.material3.SnackbarDuration

class SuccessToastAction(
    private val callback: (String, SnackbarDuration, String) -> Unit,
    private val message: String,
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        callback(message, SnackbarDuration.Short, "success")
        onComplete()
    }
}
