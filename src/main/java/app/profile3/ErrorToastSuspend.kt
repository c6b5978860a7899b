/*
 * Turns the error code of a make-default result into a localized message and hands it to onError
 * as a short snackbar tagged "failed". Nothing happens when the code is null.
 */
package app.profile3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import ims.ProfileMakeDefaultHolder
import app.support.ErrorMessageTables
import app.account.ResultState as DataState

// Shows an error toast when the make-default request returned an error code.
suspend fun errorToastSuspend(state: DataState<ProfileMakeDefaultHolder>, context: Context, onError: (String, SnackbarDuration, String) -> Unit) {
    val errorCode = state.data.message
    if (errorCode != null) {
        val errorMessage = ErrorMessageTables.getNumericErrorMessage(context, errorCode)
        onError(errorMessage, SnackbarDuration.Short, "failed")
    }
}
