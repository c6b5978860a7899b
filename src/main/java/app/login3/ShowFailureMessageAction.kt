/*
 * Shows a short "failed" toast with the API error message mapped from the edit-address state's
 * error code. When the code is null, nothing is shown.
 */
package app.login3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.editaddress.EditAddressState2
import app.support.ErrorMessageTables

class ShowFailureMessageAction(
    private val state: EditAddressState2,
    private val showToast: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    private val context: Context
) {
    suspend operator fun invoke() {
        state.errorCode?.let {
            showToast(
                ErrorMessageTables.getApiErrorMessage(context, it),
                SnackbarDuration.Short,
                "failed"
            )
        }
    }
}
