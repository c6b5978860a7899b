/*
 * Indexes 0 and 1 pass the captured string and a semantics receiver to SemanticsHelper.i. Any
 * other index copies a focus state into the form's focused holder.
 */
package app.address

import androidx.compose.ui.focus.FocusState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.text.FormState

// Runs one of several captured lambda bodies, chosen by index.
class SemanticsOrFocusSetter(
    val target: Any,
    val id: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (id) {
        0 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        1 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        else -> {
            val form = target as FormState
            val focusState = p1 as FocusState
            // hasFocus is used instead of isFocused, so the flag stays true while a child of the
            // focused element holds focus.
            form.focused.value = focusState.hasFocus
            Unit
        }
    }
}
