/*
 * Applies the stored tag to a semantics receiver through E_2.i. Every kind value takes the same
 * call, so kind never changes the outcome.
 */
package app.ui.delivery

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class TagSemanticsLambda(
    private val tag: String,
    private val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> E_2.i(tag, scope)
            1 -> E_2.i(tag, scope)
            2 -> E_2.i(tag, scope)
            else -> E_2.i(tag, scope)
        }
    }
}
