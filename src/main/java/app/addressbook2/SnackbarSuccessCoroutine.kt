/*
 * Finishes a successful address-book action: shows a short snackbar with the given message and the
 * "success" tag, clears the loading flag, and resets the form's selected action to NONE.
 */
package app.addressbook2

import androidx.compose.material3.SnackbarDuration
import app.addressbook.ui.AddressBookActionType
import app.addressbook.ui.AddressBookFormState
import app.addressbook.ui.ProfileUiState

class SnackbarSuccessCoroutine(
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    private val message: String,
    private val uiState: ProfileUiState,
    private val formState: AddressBookFormState
) {
    suspend operator fun invoke(): Any? {
        showSnackbar(message, SnackbarDuration.Short, "success")
        uiState.loading.value = false
        formState.onPostSelected(AddressBookActionType.NONE)
        return Unit
    }
}
