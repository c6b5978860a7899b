package ui.textfield

import androidx.compose.ui.focus.FocusManager
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// kind 0 clears the focus held by target; any other kind applies the target text to the semantics scope.
internal class FieldCallback(private val target: Any, private val kind: Int) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val focus = target as FocusManager
                // Kind 0 expects the target to be the focus holder; any other type fails the cast
                // here.
                focus.clearFocus(false)
            }
            else -> {
                // The argument must be a semantics scope and the target a String, or the casts
                // throw.
                val c = arg as SemanticsPropertyReceiver
                SemanticsHelper.i(target as String, c)
            }
        }
    }
}
