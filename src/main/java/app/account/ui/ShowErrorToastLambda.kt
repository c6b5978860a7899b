/*
 * Suspend callback that shows a short snackbar tagged "failed", with the localized message for
 * state.errorCode. It reads the code straight from the state, not from a response's error list.
 */
package app.account.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables
import kotlinx.coroutines.CoroutineScope
import quatetor.ActivationCodeState

internal class ShowErrorToastLambda(
    private val showToast: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
    private val state: ActivationCodeState
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        showToast(
            ErrorMessageTables.getApiErrorMessage(context, state.errorCode),
            SnackbarDuration.Short,
            "failed"
        )
        return Unit
    }
}
