/*
 * Shows a short failure snackbar for a payment store result, turning the error code carried in its
 * data into a readable message.
 */
package app.profile3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.account.ResultState as DataState
import app.support.ErrorMessageTables
import ims.PaymentStoreHolder

class ShowErrorToastAction(
    private val stateHolder: DataState<PaymentStoreHolder>,
    private val context: Context,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
) {

    operator fun invoke() {
        // When the result carries no error code, nothing is shown. Otherwise the code is looked up
        // in the error message tables using the context.
        stateHolder.data.errorCode?.let { errorCode ->
            val errorMessage = ErrorMessageTables.getApiErrorMessage(context, errorCode)
            showSnackbar.invoke(errorMessage, SnackbarDuration.Short, "failed")
        }
    }

}
