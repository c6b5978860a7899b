/*
 * A multi-kind callback. Kinds 0 to 2 pass the string target and the semantics receiver to
 * SemanticsSetters.i. Every other kind writes one of two fields of the value into the MutableState
 * target.
 */
package app.sylerix

import androidx.compose.foundation.text.modifiers.b_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsSetters
import androidx.compose.runtime.MutableState

class SemanticsTextUpdater(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                SemanticsSetters.i(target as String, value as SemanticsPropertyReceiver)
            }
            1 -> {
                SemanticsSetters.i(target as String, value as SemanticsPropertyReceiver)
            }
            2 -> {
                SemanticsSetters.i(target as String, value as SemanticsPropertyReceiver)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<Any?>
                val substitution = value as b_2.a_2
                // Chooses b when c is true and a when it is false. For example, with c false the
                // state receives a.
                state.value = if (substitution.c) substitution.b else substitution.a
            }
        }
    }
}
