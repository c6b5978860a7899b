/*
 * Runs one of two UI actions, chosen by id. Id 0 starts the address book search in the given scope
 * and hides the keyboard. Any other id closes the dropdown and passes the option's mapped value to
 * onSelected.
 */
package app.addressbook2

import app.addressbook.ui.ProfileUiState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KeyboardOrSelectionAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit {
        when (id) {
            0 -> {
                val scope = first as CoroutineScope
                val keyboardController = second as SoftwareKeyboardController?
                val uiState = third as ProfileUiState
                scope.launch {
                    AddressBookSearchCoroutine(uiState)()
                }
                // This runs without waiting for the launched search.
                keyboardController?.hide()
            }
            else -> {
                val expanded = first as MutableState<Boolean>
                val options = second as HashMap<String, *>
                val onSelected = third as (String) -> Unit
                val selectedOption = arg as String
                expanded.value = false
                // If the key is not in options, the lookup gives null, which is passed on as the
                // text "null".
                onSelected(options[selectedOption].toString())
            }
        }
    }
}
