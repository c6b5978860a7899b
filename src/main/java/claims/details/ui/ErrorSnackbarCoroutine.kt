/*
 * Reads the user-data state once and, when it carries an error code, passes that code's API error
 * message to onResult with SnackbarDuration.Short and "failed".
 */
package claims.details.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables
import kotlinx.coroutines.CoroutineScope
import errors.ErrorState
import app.account.ResultState as DataState
import actions3.ClaimsViewModel

class ErrorSnackbarCoroutine(
    @JvmField val viewModel: ClaimsViewModel,
    @JvmField val context: Context,
    @JvmField val onResult: (String, SnackbarDuration, String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Requires the state value to be a DataState whose data is an ErrorState; otherwise the
        // casts throw.
        val errorCode = ((viewModel.userDataState.value as DataState<*>).data as ErrorState).errorCode
        if (errorCode != null) {
            val str = ErrorMessageTables.getApiErrorMessage(context, errorCode)
            onResult.invoke(str, SnackbarDuration.Short, "failed")
        }
    }
}
