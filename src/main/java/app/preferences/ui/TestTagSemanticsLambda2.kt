package app.preferences.ui

import claims.details.ui.assertScreenState
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Types 1 and 2 go through assertScreenState. Type 0 and every unknown type fall back to
 * E_2.i.
 */
class TestTagSemanticsLambda2(private val text: String, private val type: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver): Unit =
        when (type) {
            0 -> E_2.i(text, p1)
            1, 2 -> assertScreenState(p1, "\$this\$semantics", p1, text, p1)
            else -> E_2.i(text, p1)
        }
}
