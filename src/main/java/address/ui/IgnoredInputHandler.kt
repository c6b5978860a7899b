/*
 * Accepts a message, snackbar duration and label, and discards all three without showing anything.
 */
package address.ui

import androidx.compose.material3.SnackbarDuration
class IgnoredInputHandler : (String, SnackbarDuration, String) -> Unit {
    override fun invoke(message: String, type: SnackbarDuration, label: String) {
        // Input ignored
    }
}
