/*
 * Casts its argument to String for kind 0 and to SemanticsPropertyReceiver otherwise, so a
 * mismatched argument throws ClassCastException.
 */
package app.callbacks3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsCallback(
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> { val text = p1 as String }
            else -> { val receiver = p1 as SemanticsPropertyReceiver }
        }
    }
}
