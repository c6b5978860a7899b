/*
 * Routes each ValidationState from a flow to a focus or keyboard action. Idle clears focus,
 * RetryCount moves focus forward, TextFieldChanged focuses the requester matched to the field
 * key's ordinal, and VisibilityFlag shows or hides the software keyboard. Any other state throws,
 * which ends the collection that feeds this handler.
 */
package app.membership3

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import enrollment2.ValidationState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.NoWhenBranchMatchedException

class FocusEventHandler(
    val hidden: FocusManager,
    firstRequester: FocusRequester,
    secondRequester: FocusRequester,
    val pin: FocusRequester,
    val fieldModifier: FocusRequester,
    val innerModifier: FocusRequester,
    val config: FocusRequester,
    val mode: FocusRequester,
    val viewModelFocus: FocusRequester,
    val fallbackFocus: FocusRequester,
    val curveFitting: FocusRequester,
    val requestFocus: FocusRequester,
    val type: FocusRequester,
    val visibilityController: SoftwareKeyboardController?,
) : FlowCollector<ValidationState> {

    public override suspend fun emit(value: ValidationState) {
        val isIdle = value == ValidationState.Idle
        if (isIdle) {
            // The clear is not forced, so a focus target that refuses to release focus can keep
            // it.
            hidden.clearFocus(false)
        } else if (value is ValidationState.RetryCount) {
            val retries = value.retries
            // Focus moves to the next element in traversal order. The Boolean result is not read,
            // so a move with nowhere to go changes nothing.
            hidden.moveFocus(FocusDirection.Next)
        } else if (value is ValidationState.TextFieldChanged) {
            // Text fields are matched by their key's ordinal.
            when (value.textFieldKey.ordinal) {
                // Ordinals 21 through 30 map in order onto the ten requesters, so ordinal 24
                // focuses config. Any other ordinal leaves focus unchanged.
                21 -> pin.requestFocus()
                22 -> fieldModifier.requestFocus()
                23 -> innerModifier.requestFocus()
                24 -> config.requestFocus()
                25 -> mode.requestFocus()
                26 -> viewModelFocus.requestFocus()
                27 -> fallbackFocus.requestFocus()
                28 -> curveFitting.requestFocus()
                29 -> requestFocus.requestFocus()
                30 -> type.requestFocus()
            }
        } else if (value is ValidationState.VisibilityFlag) {
            if (value.visible) {
                // When no keyboard controller is supplied, the visibility flag has no effect in
                // either branch.
                visibilityController?.show()
            } else {
                visibilityController?.hide()
            }
        } else {
            // The exception propagates out of emit and out of the caller's collect.
            throw NoWhenBranchMatchedException()
        }
    }
}
