/*
 * One callable serves two roles, chosen by id. For 0 or 1 it hands the captured string and a
 * semantics scope to SemanticsHelper.i. For any other id it forwards zipcode focus changes to the
 * captured AddressState. A captured value of the wrong type for the id throws ClassCastException.
 */
package app.home

import app.address2.AddressState
import app.support.FieldKey
import androidx.compose.ui.focus.FocusState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class FieldSemanticsLambda(
    val captured: Any,
    val id: Int
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        when (id) {
            0, 1 -> {
                val scope = it as SemanticsPropertyReceiver
                SemanticsHelper.i(captured as String, scope)
            }
            else -> {
                val state = captured as AddressState
                val focusState = it as FocusState
                state.onTextFieldFocusChanged(
                    FieldKey.ZIPCODE,
                    focusState.isFocused
                )
            }
        }
    }
}
