package app.preferences.ui

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
/**
 * type is stored but never read, so every instance applies the same text through E_2.i.
 */
class SemanticsTextLambda(private val text: String, private val type: Int) : Function1<I_2, Unit> {
    override fun invoke(p1: I_2): Unit = E_2.i(text, p1)
}
