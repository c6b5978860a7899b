package app.tracking.details

import androidx.compose.material3.SnackbarDuration
import app.callbacks2.ToggleFavoriteState

internal class PostMessageAndRefresh(private val navController: W2.c0_2, private val message: String, private val showSuccess: (String, SnackbarDuration, String) -> Unit) : suspend (gs.I_2) -> Unit {

    override suspend fun invoke(scope: gs.I_2) {
        ToggleFavoriteState.showSuccessSnackBar(this.message, this.showSuccess)
        // Navigation runs after the snackbar call, so the message is handed off before the screen
        // changes.
        this.navController.w()
    }

}
