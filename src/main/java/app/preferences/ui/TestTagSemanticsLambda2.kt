package app.preferences.ui

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
import unnamed.SemanticsOutlines

/**
 * Types 1 and 2 go through SemanticsOutlines.applyText. Type 0 and every unknown type fall back to
 * E_2.i.
 */
class TestTagSemanticsLambda2(private val text: String, private val type: Int) : Function1<I_2, Unit> {
    override fun invoke(p1: I_2): Unit =
        when (type) {
            0 -> E_2.i(text, p1)
            1, 2 -> SemanticsOutlines.applyText(p1, "\$this\$semantics", p1, text, p1)
            else -> E_2.i(text, p1)
        }
}
