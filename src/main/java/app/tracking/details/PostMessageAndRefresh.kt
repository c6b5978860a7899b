/*
 * Coroutine body that shows the message as a success snackbar through the supplied callback, then
 * pops the navigation back stack. The snackbar is requested before the screen is left.
 */
package app.tracking.details

import androidx.compose.material3.SnackbarDuration
import app.callbacks2.showSuccessSnackBar

internal class PostMessageAndRefresh(private val navController: androidx.navigation.NavHostController, private val message: String, private val showSuccess: (String, SnackbarDuration, String) -> Unit) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        showSuccessSnackBar(this.message, this.showSuccess)
        this.navController.popBackStack()
    }

}
