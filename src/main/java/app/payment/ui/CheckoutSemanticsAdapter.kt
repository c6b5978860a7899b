/*
 * Kind 0 passes the checkout's semanticsTag and a semantics receiver to o1.E_2.i. Any other kind
 * places the target Placeable at 0, 0, mirrored for right-to-left layouts.
 */
package app.payment.ui

import androidx.compose.ui.layout.Placeable
import app.checkout3.CheckoutState

class CheckoutSemanticsAdapter(
    val target: Any,
    val kind : Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> { val s = target as CheckoutState; val scope = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; o1.E_2.i(s.checkoutArgs.semanticsTag, scope); return Unit }
        }
        with(p1 as Placeable.PlacementScope) { (target as Placeable).placeRelative(0, 0) }
        return Unit
    }
}
