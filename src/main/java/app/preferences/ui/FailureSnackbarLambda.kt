/*
 * When invoked, turns the PIN state's error code into a localized API error message and hands it
 * to onShow with a short duration and the string "failed".
 */
package app.preferences.ui

import android.content.Context
import app.resource.flow.PinUiState
import app.support.ErrorMessageTables
import kotlinx.coroutines.CoroutineScope

internal class FailureSnackbarLambda(
    private val onShow: (String, androidx.compose.material3.SnackbarDuration, String) -> Unit,
    private val context: Context,
    private val state: PinUiState
) {
    operator fun invoke(scope: CoroutineScope) {
        // The error code is read when invoke runs, not when this object is built.
        val message = ErrorMessageTables.getApiErrorMessage(context, state.errorCode)
        onShow(message, androidx.compose.material3.SnackbarDuration.Short, "failed")
    }
}
