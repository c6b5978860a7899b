/*
 * If the state carries an error message, this maps it through ErrorMessageTables and shows it in a
 * long snackbar, tagged "failed".
 */
package app.addressbook2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables
import address.AddressUiState

public suspend fun errorMessageShower(state: AddressUiState, context: Context, show: (String, SnackbarDuration, String) -> Unit) {
    val errorMessage = state.errorMessage
    if (errorMessage != null) {
        var apiErrorMessage = ErrorMessageTables.getApiErrorMessage(context, errorMessage)
        // An empty mapping falls back to a fixed string resource, so a message is always shown
        // once an error is present.
        if (apiErrorMessage.isEmpty()) {
            apiErrorMessage = context.getString(2131823248)
        }
        show(apiErrorMessage, SnackbarDuration.Long, "failed")
    }
}
