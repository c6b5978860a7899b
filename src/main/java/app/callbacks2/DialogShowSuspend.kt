/*
 * Shows the state's error code as an error snackbar through the supplied callback.
 */
package app.callbacks2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.membership2.AddEditEmailPhoneState

suspend fun dialogShowSuspend(
    context: Context,
    state: AddEditEmailPhoneState,
    callback: (String, SnackbarDuration, String) -> Unit
) {
    val errorCode = state.errorCode
    // The error code must be set, because a null value throws here.
    showErrorSnackBar(context, errorCode!!, callback)
}
