/*
 * Forwards snackbar requests unchanged to a SnackbarController.
 */
package app.payment

import androidx.compose.material3.SnackbarDuration
import app.support.SnackbarController

class SnackbarShower(
    private val callback: SnackbarController
) {
    fun show(
        message: String,
        duration: SnackbarDuration,
        actionLabel: String
    ) {
        // The arguments are reordered because the controller takes duration first, then message,
        // then action label.
        callback.showSnackbar(duration, message, actionLabel)
    }
}
