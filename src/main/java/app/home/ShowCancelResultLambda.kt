/*
 * Turns a nullable result into one snackbar callback, then clears the view model's ssoState; a
 * null result does nothing, not even the reset.
 */
package app.home

import androidx.compose.material3.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import app.account3.HomeViewModel

private class ShowCancelResultLambda(
    private val showResult: Boolean?,
    private val callback: (String, SnackbarDuration, String) -> Unit,
    private val successText: String,
    private val failText: String,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (showResult != null) {
            // True sends successText tagged "success", false sends failText tagged "failed", both
            // with a short duration.
            if (showResult) {
                callback.invoke(successText, SnackbarDuration.Short, "success")
            } else {
                callback.invoke(failText, SnackbarDuration.Short, "failed")
            }
            viewModel.ssoState.value = null
        }
    }
}
