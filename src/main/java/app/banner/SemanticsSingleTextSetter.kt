/*
 * When invoked with a semantics receiver, it passes its stored text and that receiver to o1.E_2.i.
 */
package app.banner

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsSingleTextSetter(
    @JvmField val text: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        o1.E_2.i(text, scope)
    }
}
