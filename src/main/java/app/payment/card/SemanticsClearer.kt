package app.payment.card

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * No-op callback chosen by [kind]:
 * kind = 0: empty clearAndSetSemantics block.
 * other kinds: ignores the given String.
 */
class SemanticsClearer(val kind: Int) : Function1<Any, Unit> {
    /**
     * Only the cast runs, so an argument of the wrong type for the kind still throws
     * ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val _scope = p1 as SemanticsPropertyReceiver
            }
            else -> {
                val _value = p1 as String
            }
        }
    }
}
