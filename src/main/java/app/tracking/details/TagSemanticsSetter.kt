/*
 * A semantics block that hands text and the receiver to o1.E_2.i. Both kind branches make the same
 * call, so kind does not change what happens.
 */
package app.tracking.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class TagSemanticsSetter(
    val text: String,
    val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> o1.E_2.i(text, semanticsScope)
            else -> o1.E_2.i(text, semanticsScope)
        }
    }
}
