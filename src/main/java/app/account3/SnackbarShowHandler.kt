/*
 * Adapts a three-argument callback taking message, duration and action label into a showSnackbar
 * call on the held controller, with the arguments matched by name.
 */
package app.account3

import androidx.compose.material3.SnackbarDuration
import app.support.SnackbarController

class SnackbarShowHandler(
    val snackbarState: SnackbarController
) : Function3<String, SnackbarDuration, String, Unit> {
    override fun invoke(msg: String, duration: SnackbarDuration, actionLabel: String) {
        snackbarState.showSnackbar(
            duration = duration,
            message = msg,
            actionLabel = actionLabel
        )
    }
}
