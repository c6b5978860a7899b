package app.payment.card

import androidx.compose.ui.focus.FocusManager
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * What arg holds depends on kind: kinds 0 and 1 expect a String content description, and every
 * other kind expects a FocusManager.
 */
class FieldActionFunction(val arg: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val contentDescription = arg as String
                // p1 must be a SemanticsPropertyReceiver; any other type throws ClassCastException.
                SemanticsHelper.i(contentDescription, p1 as SemanticsPropertyReceiver)
            }
            1 -> {
                val contentDescription = arg as String
                SemanticsHelper.i(contentDescription, p1 as SemanticsPropertyReceiver)
            }
            else -> {
                val focusOwner = arg as FocusManager
                focusOwner.clearFocus(false)
            }
        }
    }
}
