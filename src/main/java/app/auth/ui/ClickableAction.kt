/*
 * Acts as a no-argument callback whose work depends on kind. Kind 0 pops the NavController back
 * stack. Any other kind reloads the value kept in target.i from h1.g_2.a and tears down target.k
 * when that value changes. Both branches return Unit.
 */
package app.auth.ui

import androidx.compose.foundation.q0_2
import androidx.compose.foundation.s0_2

class ClickableAction(private val target: Any?, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // The Boolean from popBackStack is dropped. A target that is not a NavController fails the
        // cast.
        0 -> { (target as androidx.navigation.NavController).popBackStack(); kotlin.Unit }
        else -> { target as androidx.compose.foundation.b_2; val indicationNodeFactory = h1.g_2.a(target, q0_2.a)
    if (indicationNodeFactory !is s0_2) {
        n0.d_2.a("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. You can also use ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out; note that this flag will be removed in a future release and is only intended to be a temporary migration aid. The Indication instance provided here was: $indicationNodeFactory")
    }

    // When there is no earlier value (old is null), the reset below is skipped, so only a later
    // change clears k.
    val old = target.i
    target.i = indicationNodeFactory as s0_2
    // A changed indication drops the current indication node so it gets recreated.
    if (old != null && indicationNodeFactory != old) {
        val node = target.k
        // When k is null and q is true, nothing is reset.
        if (node != null || !target.q) {
            if (node != null) {
                target.undelegate(node)
            }
            target.k = null
            target.G1()
        }
    }; kotlin.Unit }
    }
}
