/*
 * Applies the captured text to a semantics receiver. Kind 0 passes it through assertScreenState
 * together with the receiver, and every other kind passes it to o1.E_2.i.
 */
package app.home

import claims.details.ui.assertScreenState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** `semantics` blocks that apply the captured text. */
internal class StringSemanticsSetter(private val text: String, private val kind: Int) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                val semantics = p1
                assertScreenState(semantics, "\$this\$semantics", semantics, text, semantics)
            }
            else ->
                o1.E_2.i(text, p1)
        }
    }
}
