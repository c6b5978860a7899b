/*
 * Turns a flow of screen events into focus and keyboard actions on the three password fields.
 */
package app.editpassword.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow

internal class ScreenEventCollectorLambda(
    private val events: Flow<ScreenEvent>,
    private val focusManager: FocusManager,
    private val firstFocusState: FocusRequester,
    private val secondFocusState: FocusRequester,
    private val thirdFocusState: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
) {
    /**
     * Suspends until the flow completes, handling each event in the order it arrives, so it has to
     * be called from a coroutine.
     */
    suspend fun collectEvents() {
        events.collect { event ->
            when (event) {
                // A Default event clears focus from whichever field holds it.
                ScreenEvent.Default -> focusManager.clearFocus()
                is ScreenEvent.TextFieldFocused -> when (event.textFieldKey) {
                    // Field keys map in order to the first, second and third requesters; any other
                    // key is ignored and leaves focus where it is.
                    FieldKey.CURRENT_PASSWORD -> firstFocusState.requestFocus()
                    FieldKey.NEW_PASSWORD -> secondFocusState.requestFocus()
                    FieldKey.RE_ENTER_PASSWORD -> thirdFocusState.requestFocus()
                    else -> {}
                }
                is ScreenEvent.VisibilityChanged -> if (event.flag) keyboardController?.show() else keyboardController?.hide()
                is ScreenEvent.Reset -> focusManager.moveFocus(FocusDirection.Next)
            }
        }
    }
}
