package app.preferences.ui

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
import unnamed.SemanticsOutlines

/**
 * Type 0 uses SemanticsOutlines.applyText, and every other type falls back to E_2.i.
 */
class SemanticsStateLambda(private val text: String, private val type: Int) : Function1<I_2, Unit> {
    override fun invoke(p1: I_2): Unit =
        when (type) {
            0 -> SemanticsOutlines.applyText(p1, "\$this\$semantics", p1, text, p1)
            else -> E_2.i(text, p1)
        }
}
