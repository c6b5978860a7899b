/*
 * Shows a short snackbar tagged "failed", whose text is the API error message looked up for the
 * tracking state's error code.
 */
package app.ui2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.enrollment.state.TrackingState
import app.support.ErrorMessageTables.getApiErrorMessage
import kotlinx.coroutines.CoroutineScope

internal class ErrorSnackbarAction(
    val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    val context: Context,
    val trackingState: TrackingState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        showSnackbar(
            getApiErrorMessage(context, trackingState.errorCode),
            SnackbarDuration.Short,
            "failed"
        )
    }
}
