package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** `semantics` blocks that apply the captured text. */
internal class SemanticsTextAction(private val text: String, private val kind: Int) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // Kind is stored but never read, so every instance applies its text the same way.
        o1.E_2.i(text, p1)
    }
}
