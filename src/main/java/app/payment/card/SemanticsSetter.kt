package app.payment.card

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Callback chosen by [kind]:
 * kind = 0 and kind = 1: passes the captured String and the semantics receiver to [o1.E_2.i].
 * other kinds: invokes the captured node's callback when its flag is set.
 */
class SemanticsSetter(
    val captured: Any,
    val kind: Int,
) : Function1<Any, Unit> {
    /**
     * Casts depend on kind, so a kind that does not match the captured value or argument type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val s = captured as String
                o1.E_2.i(s, p1 as SemanticsPropertyReceiver)
            }
            1 -> {
                val s = captured as String
                o1.E_2.i(s, p1 as SemanticsPropertyReceiver)
            }
            else -> {
                val state = captured as androidx.compose.foundation.L_2
                val e = p1 as androidx.compose.ui.geometry.Offset
                // The cast argument is not used; only the flag decides whether the callback runs.
                if (state.f) state.g.invoke()
            }
        }
    }
}
