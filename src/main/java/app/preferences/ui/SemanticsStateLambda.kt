package app.preferences.ui

import claims.details.ui.assertScreenState
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Type 0 uses assertScreenState, and every other type falls back to E_2.i.
 */
class SemanticsStateLambda(private val text: String, private val type: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver): Unit =
        when (type) {
            0 -> assertScreenState(p1, "\$this\$semantics", p1, text, p1)
            else -> E_2.i(text, p1)
        }
}
