/*
 * A single function object type with two behaviours picked by kind, taking both its target and its
 * argument as untyped values. With kind 0 the target must be a String and the argument a
 * SemanticsPropertyReceiver, and both go to E_2.i. Otherwise the target must be a G1_2 and the
 * argument a Boolean. A true value may call G1(false); a false value runs C1 and passes the old
 * buffer through e(null), l and TextFieldState.a. Both values end with a0_2.a.
 */
package app.tracking.details

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.internal.G1_2
import androidx.compose.foundation.text.input.internal.w1_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import h1.a0_2
import o1.E_2
import x0.c_2

// kind 0 sets a semantics text, any other kind reacts to a focus change of a text field node.
class TextFieldFocusChanged(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                E_2.i(target as String, value as SemanticsPropertyReceiver)
            }
            else -> {
                val state = target as G1_2
                val focused = value as Boolean
                val hadFocus = state.e
                // stopEdit ends up true only when e is true and f is false; if e is false, it
                // stays false.
                var stopEdit = hadFocus
                if (hadFocus) {
                    stopEdit = !state.f
                }

                if (focused) {
                    // G1(false) runs only when the flag is true and stopEdit is true.
                    if (stopEdit) {
                        state.G1(false)
                    }
                } else {
                    state.C1()
                    val output = state.a
                    val cursorBefore = output.a
                    val visiblePrevious = output.b
                    val editMode = c_2.MergeIfPossible
                    cursorBefore.b.a().b()
                    val oldBuffer = cursorBefore.b
                    oldBuffer.e(null)
                    output.l(oldBuffer)
                    // Called with the two values read before e(null) and l ran, together with true
                    // and MergeIfPossible.
                    TextFieldState.a(cursorBefore, visiblePrevious, true, editMode)
                    state.a.a()
                }
                // Runs for both true and false values, after the branch above.
                a0_2.a(state, w1_2(state, 0))
            }
        }
    }
}
