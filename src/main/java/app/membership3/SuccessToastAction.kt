/*
 * Reports success with a short toast tagged "success", then pops the back stack to return to the
 * previous destination.
 */
package app.membership3

import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavHostController
suspend fun SuccessToastAction(
    showToast: (String, SnackbarDuration, String) -> Unit,
    message: String,
    navController: NavHostController
) {
    val duration = SnackbarDuration.Short
    showToast(message, duration, "success")
    navController.popBackStack()
}
