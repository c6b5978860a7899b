/*
 * When run, reports a message as a short success snackbar through the callback, then navigates to
 * the home screen.
 */
package app.deleteprofile

import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.HomeDestination
import kotlinx.coroutines.CoroutineScope

class HomeNavigationLambda(
    val callback: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    val message: String,
    val navigator: NavController,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The snackbar callback runs before navigation starts.
        callback(message, SnackbarDuration.Short, "success")
        navigator.navigate(HomeDestination.HomeScreen()) {
            // Keeps a second home screen copy from being pushed when home is already on top of the
            // back stack.
            launchSingleTop = true
        }
    }
}
