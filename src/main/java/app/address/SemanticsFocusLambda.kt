package app.address

import phoneverify.PhoneNumberViewModel
import o1.E_2 as SemanticsHelper
import app.support.FieldKey
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Shared unary callback. `kind` selects:
 *
 *  * `0` and `1` — apply the captured String to a semantics receiver.
 *  * anything else — focus listener of the user-name field; captures a
 *    [PhoneNumberViewModel] and passes it the focus state.
 */
class SemanticsFocusLambda(
    private val captured: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0 and 1 do the same thing; the argument must be a semantics receiver or the
            // cast throws.
            0 -> SemanticsHelper.i(captured as String, p1 as SemanticsPropertyReceiver)
            1 -> SemanticsHelper.i(captured as String, p1 as SemanticsPropertyReceiver)
            else -> {
                val viewModel = captured as PhoneNumberViewModel
                // The focus branch expects a FocusState; any other argument fails the cast with a
                // ClassCastException.
                val focusState = p1 as FocusState
                FieldKey.USER_NAME
                viewModel.onPhoneNumberFocusChanged(focusState.isFocused)
            }
        }
    }
}
