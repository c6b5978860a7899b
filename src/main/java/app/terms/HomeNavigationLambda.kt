/*
 * Shows a short snackbar with the given message tagged "success", then navigates to the home
 * screen.
 */
package app.terms

import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.navigation.destination.HomeDestination
import androidx.navigation.NavController
class HomeNavigationLambda(private val snackbar: (String, SnackbarDuration, String) -> Unit, private val message: String, private val navController: NavController) {
    fun run() {
        // The callback takes the message, the duration and a status tag, in that order.
        snackbar.invoke(
            message,
            SnackbarDuration.Short,
            "success"
        )
        navController.navigate(
                HomeDestination.HomeScreen())
    }
}
