/*
 * Receives each ScreenEvent as a flow collector and maps it to a single action on the focus
 * manager, one of four focus requesters, or the optional keyboard controller. No state is kept
 * between events, so each emit depends only on its event and the objects given at construction.
 */
package app.ship.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles [ScreenEvent]s by clearing or moving focus, requesting focus on a field,
 * or showing and hiding the keyboard.
 */
class ScreenEventCollector(
    private val focusTargetNode: FocusManager,
    private val focusRequesters: Triple<FocusRequester, FocusRequester, FocusRequester>,
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
) : FlowCollector<ScreenEvent> {
    override suspend fun emit(event: ScreenEvent) {
        when (event) {
            ScreenEvent.Default -> {
                // Passing false clears focus without forcing it.
                focusTargetNode.clearFocus(false)
            }

            is ScreenEvent.Reset -> focusTargetNode.moveFocus(FocusDirection.Next)
            is ScreenEvent.TextFieldFocused -> {
                // Ordinals of the field keys that own a focus requester
                when (event.textFieldKey.ordinal) {
                    // Ordinals 50, 51 and 52 map to the triple's first, second and third
                    // requester, and 53 maps to the separate requester. Any other ordinal does
                    // nothing.
                    50 -> focusRequesters.first.requestFocus()
                    51 -> focusRequesters.second.requestFocus()
                    52 -> focusRequesters.third.requestFocus()
                    53 -> focusRequester.requestFocus()
                    else -> Unit
                }
            }

            is ScreenEvent.VisibilityChanged -> {
                if (event.flag) {
                    // With a null controller, the safe calls make both show and hide do nothing.
                    keyboardController?.show()
                } else {
                    keyboardController?.hide()
                }
            }
        }
    }
}
