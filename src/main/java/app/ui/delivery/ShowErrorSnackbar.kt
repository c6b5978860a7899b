/*
 * Shows a short snackbar with the localized API error message for the state's error code, passing
 * "failed" as the third argument; a null error code shows nothing.
 */
package app.ui.delivery

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.changedelivery.ui.AuthenticationMethodsState
import app.support.ErrorMessageTables

class ShowErrorSnackbar(
    private val state: AuthenticationMethodsState,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
) {

    suspend operator fun invoke() {
        state.errorCode?.let { code ->
            showSnackbar(
                ErrorMessageTables.getApiErrorMessage(context, code),
                SnackbarDuration.Short,
                "failed",
            )
        }
    }

}
