/*
 * A semantics block that hands text and the receiver to o1.E_2.i. All four kind branches (0, 1, 2
 * and any other value) make that same call.
 */
package app.tracking.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class TextSemanticsSetter(
    val text: String,
    val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> o1.E_2.i(text, semanticsScope)
            1 -> o1.E_2.i(text, semanticsScope)
            2 -> o1.E_2.i(text, semanticsScope)
            else -> o1.E_2.i(text, semanticsScope)
        }
    }
}
