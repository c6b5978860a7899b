/*
 * Logs a pin-verify failure event named for social or regular login, then shows the message in a
 * short snackbar.
 */
package app.login.ui3

import androidx.compose.material3.SnackbarDuration
import app.nav.Logger2

class PinVerifyFailureLambda(
    private val isSocialLogin: Boolean,
    private val showMessage: (String, SnackbarDuration, String) -> Unit,
    private val message: String
) {
    suspend operator fun invoke() {
        if (isSocialLogin) {
            Logger2.event("Social Login Pin Verify Failure").send()
        } else {
            Logger2.event("Login Pin Verify Failure").send()
        }
        // Shown on both branches, after the event is sent.
        showMessage(message, SnackbarDuration.Short, "failed")
    }
}
