/*
 * Collects a stream of screen events and turns each one into a focus or keyboard action. The
 * actions are clearing focus, moving to the next field, focusing one of six PIN fields, or showing
 * or hiding the keyboard. The six focus requesters map one-to-one to the PIN1 to PIN6 field keys.
 * invoke suspends until the flow completes.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow

class ScreenEventCollector2(private val events: Flow<ScreenEvent>,private val focusManager: FocusManager,private val focusRequester1: FocusRequester,private val focusRequester2: FocusRequester,private val focusRequester3: FocusRequester,private val focusRequester4: FocusRequester,private val focusRequester5: FocusRequester,private val focusRequester6: FocusRequester,private val keyboardController: SoftwareKeyboardController?)
{
    suspend fun invoke()
    {
        // collect handles each event before taking the next, so actions are applied strictly in
        // emission order.
        events.collect { event ->

            when (event) {

                // Passing false lets a field that has captured focus keep it instead of being
                // forced to clear.
                ScreenEvent.Default ->
                    focusManager.clearFocus(false)

                is ScreenEvent.Reset ->
                    focusManager.moveFocus(FocusDirection.Next)

                is ScreenEvent.TextFieldFocused -> {

                    // Only the six PIN fields take focus here; other keys are ignored.
                    when (event.textFieldKey) {
                        FieldKey.PIN1 -> focusRequester1.requestFocus()
                        FieldKey.PIN2 -> focusRequester2.requestFocus()
                        FieldKey.PIN3 -> focusRequester3.requestFocus()
                        FieldKey.PIN4 -> focusRequester4.requestFocus()
                        FieldKey.PIN5 -> focusRequester5.requestFocus()
                        FieldKey.PIN6 -> focusRequester6.requestFocus()
                        else -> Unit
                    }
                }

                is ScreenEvent.VisibilityChanged -> {

                    // A true flag shows the keyboard and false hides it; with a null controller
                    // neither happens.
                    if (event.flag) {
                        keyboardController?.show()
                    } else {
                        keyboardController?.hide()
                    }

                }
            }
        }
    }
}
