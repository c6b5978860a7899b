/*
 * When the screen is returned to with a pending action, logs that action, hands it to the form
 * state, and removes the stored back-navigation entry from the saved state handle so a later read
 * of that key finds nothing.
 */
package app.addressbook2

import androidx.lifecycle.SavedStateHandle
import app.addressbook.ui.AddressBookActionType
import app.addressbook.ui.AddressBookFormState
import app.support.Logger2
import androidx.compose.runtime.MutableState
class BackNavResultCoroutine(
    private val formState: AddressBookFormState,
    private val savedStateHandle: SavedStateHandle?,
    private val navResult: MutableState<AddressBookActionType>
) {
    suspend operator fun invoke(): Any? {
        // NONE means no action came back, so nothing runs.
        if (navResult.value != AddressBookActionType.NONE) {
            Logger2.d("User returned via popBackStack(): ${navResult.value}")
            formState.onPostSelected(navResult.value)
            if (savedStateHandle != null) {
                // The stored result is read but not used further
                val redirectResult = savedStateHandle.remove<AddressBookActionType>("ADDRESS_BOOK_NAV_BACK")
            }
        }
        return Unit
    }
}
