/*
 * Completes a successful reset: it shows a success snackbar, flags the current entry so that home
 * data is refreshed, and navigates to the home screen.
 */
package app.login.ui

import androidx.compose.foundation.d1_2
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavHostController
import com.galberio.mobile.android.navigation.destination.HomeDestination

private fun resetPasswordSuccessLambda(
    showSnackBar: (message: String, snackbarDuration: SnackbarDuration, status: String) -> Unit,
    message: String,
    navController: NavHostController
) {
    showSnackBar(message, SnackbarDuration.Short, "success")
    // The flag is written before navigate, on the entry being left; if currentEntry or its
    // savedStateHandle is null, nothing is written.
    navController.currentEntry?.savedStateHandle?.set(
        "isHomeDataRefreshRequired",
        true
    )
    navController.navigate(
        direction = d1_2(1),
        destination = HomeDestination.HomeScreen()
    )
}
