/*
 * Snackbar callback that takes a message, a duration and an action label but shows nothing.
 */
package app.payment

import androidx.compose.material3.SnackbarDuration

class SnackbarShowHandler: (String, SnackbarDuration, String) -> Unit {
    override fun invoke(message: String, duration: SnackbarDuration, actionLabel: String) {
        // Snackbar requests are ignored here.
    }
}
