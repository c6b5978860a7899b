/*
 * Applies its label to a semantics receiver through SemanticsHelper.i. Every kind takes the same
 * path, so kind never changes the result.
 */
package app.eldaren

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsLabelAction(
    @JvmField val label: String,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The argument must be a SemanticsPropertyReceiver or the cast throws.
     */
    override fun invoke(o: Any?): Any? {
        val receiver = o as SemanticsPropertyReceiver
        when (kind) {
            0 -> {
                SemanticsHelper.i(label, receiver)
                return Unit
            }
            1 -> {
                SemanticsHelper.i(label, receiver)
                return Unit
            }
            else -> {
                SemanticsHelper.i(label, receiver)
                return Unit
            }
        }
    }
}
