/*
 * Every variant sends text and the receiver to E_2.i; only variant 1 first calls E_2.d on that
 * same receiver, so the two calls run in that order.
 */
package app.sylerix

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsStringResetAction(
    val text: String,
    val variant: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> E_2.i(text, scope)
            1 -> {
                E_2.d(scope)
                E_2.i(text, scope)
            }
            2 -> E_2.i(text, scope)
            3 -> E_2.i(text, scope)
            else -> E_2.i(text, scope)
        }
    }
}
