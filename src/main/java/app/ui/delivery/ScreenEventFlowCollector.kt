/*
 * Turns screen events from a flow into focus and keyboard actions for four text fields. invoke
 * suspends for as long as the flow keeps emitting, so it has to run in a coroutine tied to the
 * screen's lifetime. Events are handled one at a time, in the order they arrive.
 */
package app.ui.delivery

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow

class ScreenEventFlowCollector (
    private val flow: Flow<ScreenEvent>,
    private val focusNode: FocusManager,
    private val firstField: FocusRequester,
    private val secondField: FocusRequester,
    private val thirdField: FocusRequester,
    private val fourthField: FocusRequester,
    private val keyboard: SoftwareKeyboardController?
) {
    suspend operator fun invoke() {
        flow.collect { item ->
            when (item) {
                // Passing false means focus is not forced off a field that refuses to give it up.
                ScreenEvent.Default -> focusNode.clearFocus(false)
                is ScreenEvent.Reset -> focusNode.moveFocus(FocusDirection.Next)
                is ScreenEvent.TextFieldFocused -> when (item.textFieldKey) {
                    TextFieldKey.HOME_REDELIVERY_EMAIL -> secondField.requestFocus()
                    TextFieldKey.HOME_REDELIVERY_FULL_NAME -> thirdField.requestFocus()
                    TextFieldKey.HOME_REDELIVERY_TRACKING_NUMBER -> firstField.requestFocus()
                    TextFieldKey.HOME_REDELIVERY_PACKAGE_lABEL -> fourthField.requestFocus()
                    else -> Unit
                }

                is ScreenEvent.VisibilityChanged -> if (item.flag) keyboard?.show()
                else keyboard?.hide()
            }
        }
    }
}
