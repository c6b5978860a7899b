/*
 * Fire-and-forget snack bar: launchSnackBar starts a coroutine in the caller's scope that briefly
 * shows the message with the "success" tag, and returns before that coroutine runs.
 */
package app.tracking.details

import androidx.compose.material3.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun launchSnackBar(
    scope: CoroutineScope,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    message: String
) {
    scope.launch { showSuccessSnackBar(showSnackBar, message) }
}

private suspend fun showSuccessSnackBar(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    message: String
) {
    showSnackBar(message, SnackbarDuration.Short, "success")
}
