/*
 * Collects screen events and turns each one into focus or keyboard work: clearing focus, moving to
 * the next field, focusing the address field, or showing or hiding the soft keyboard. The call
 * suspends while the flow keeps emitting, so it must run in a coroutine that lives as long as the
 * screen.
 */
package app.address.search2

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow
public suspend fun ScreenEventObserver(
    events: Flow<ScreenEvent>,
    focusNode: FocusManager,
    focusHandler: FocusRequester,
    listener: SoftwareKeyboardController?
) {
    events.collect { event ->
        when (event) {
            ScreenEvent.Default -> {
                // Passing false clears focus without forcing it.
                focusNode.clearFocus(false)
            }

            is ScreenEvent.Reset -> {
                focusNode.moveFocus(FocusDirection.Next)
            }

            is ScreenEvent.TextFieldFocused -> {
                // Only the address key requests focus; any other key is ignored.
                when (event.textFieldKey) {
                    FieldKey.FIELD_ADDRESS -> focusHandler.requestFocus()
                    else -> Unit
                }
            }

            is ScreenEvent.VisibilityChanged -> {
                if (event.flag) {
                    // With a null keyboard controller, neither show nor hide happens.
                    listener?.show()
                } else {
                    listener?.hide()
                }
            }
        }
    }
}
