package app.membership3

import androidx.compose.runtime.MutableState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsLabelOrToggle(
    private val value: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Kinds 0 and 1 need a String value and a SemanticsPropertyReceiver argument; any other kind needs a
     * MutableState<Boolean> and ignores the argument.
     */
    override fun invoke(argument: Any?): Unit = when (kind) {
        0 -> {
            val label = value as String
            SemanticsHelper.i(label, argument as SemanticsPropertyReceiver)
        }
        1 -> {
            val label = value as String
            SemanticsHelper.i(label, argument as SemanticsPropertyReceiver)
        }
        else -> {
            val state = value as MutableState<Boolean>
            // Flips the flag, so two calls restore the starting value.
            state.value = !state.value
        }
    }
}
