/*
 * Chooses an error text from SaveUpgradeOptionState and shows it as a short snackbar tagged
 * failed.
 */
package app.compose.callbacks

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.function.noop.SaveUpgradeOptionState
import app.support.ErrorMessageTables
import kotlinx.coroutines.CoroutineScope

class ShowErrorMessageCoroutine(
    val state: SaveUpgradeOptionState,
    val context: Context,
    val onResult: (String, SnackbarDuration, String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onResult(
            when {
                state.errorMessageRes == R.string.revolve_limit -> context.getString(R.string.revolve_limit)
                !state.errorMessage.isNullOrBlank() -> state.errorMessage!!
                else -> ErrorMessageTables.getApiErrorMessage(
                    context,
                    state.errorCode ?: "",
                )
            },
            SnackbarDuration.Short,
            "failed",
        )
    }
}
