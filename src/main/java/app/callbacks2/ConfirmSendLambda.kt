/*
 * Shows the error snackbar for the error code stored in the add/edit state.
 */
package app.callbacks2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.membership2.AddEditEmailPhoneState

internal class ConfirmSendLambda(
    private val context: Context,
    private val state: AddEditEmailPhoneState,
    private val showSnackbar: (message: String, duration: SnackbarDuration, anchor: String?) -> Unit
) {
    operator fun invoke() {
        val errorResponse = state.errorCode
        // errorCode must be set before invoke is called; a null value throws here.
        showErrorSnackBar(context, errorResponse!!, showSnackbar)
    }
}
