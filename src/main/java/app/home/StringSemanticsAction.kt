package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** `semantics` blocks that apply the captured text (kinds 0 to 2),
 *  or a focus callback that stores the focus state's flag in the captured state. */
internal class StringSemanticsAction(
    private val value: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Kinds 0, 1 and 2 behave identically. Any other kind expects a FocusState argument and a
        // MutableState<Boolean> value.
        when (kind) {
            0, 1, 2 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                o1.E_2.i(value as String, semantics)
            }
            else -> {
                val focusState = value as MutableState<Boolean>
                // This overwrites the stored flag on each focus change, so it always holds the
                // latest reading.
                focusState.value = (p1 as FocusState).isFocused
            }
        }
    }
}
