/*
 * Hands text and the semantics receiver to E_2.i; variant 0, variant 1 and any other value all
 * make the same call, so variant changes nothing.
 */
package app.sylerix

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsStringSimpleAction(
    val text: String,
    val variant: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> E_2.i(text, scope)
            1 -> E_2.i(text, scope)
            else -> E_2.i(text, scope)
        }
    }
}
