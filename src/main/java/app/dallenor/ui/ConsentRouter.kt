package app.dallenor.ui

import androidx.compose.material3.SnackbarDuration
import app.support.SnackbarController

/**
 * Routes the snackbar requests of the screens (message, duration, action label) to the app's
 * snackbar controller. Screens that show no action pass a null label, which goes on as empty.
 */
class ConsentRouter(private val controller: SnackbarController) : (String, SnackbarDuration, String?) -> Unit {
    override fun invoke(message: String, duration: SnackbarDuration, actionLabel: String?) =
        controller.showSnackbar(duration, message, actionLabel ?: "")
}
