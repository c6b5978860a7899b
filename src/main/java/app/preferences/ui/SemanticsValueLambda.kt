/*
 * Casts the argument to a semantics receiver before branching, so every kind fails on any other
 * type. Kinds 0 and 1 pass the stored value to the helper's i call, and any other kind hands it to
 * assertScreenState.
 */
package app.preferences.ui

import claims.details.ui.assertScreenState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper

class SemanticsValueLambda(
    val value: String,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val receiver = p1 as SemanticsPropertyReceiver
        when (kind) {
            0 -> SemanticsHelper.i(value, receiver)
            1 -> SemanticsHelper.i(value, receiver)
            else -> assertScreenState(receiver, "\$this\$semantics", receiver, value, receiver)
        }
    }
}
