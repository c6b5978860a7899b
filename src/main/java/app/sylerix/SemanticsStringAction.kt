/*
 * Passes text and the semantics receiver to E_2.i; every variant, including unknown ones, makes
 * the same call, so variant has no effect.
 */
package app.sylerix

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsStringAction(
    val text: String,
    val variant: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> E_2.i(text, scope)
            1 -> E_2.i(text, scope)
            2 -> E_2.i(text, scope)
            else -> E_2.i(text, scope)
        }
    }
}
