/*
 * Applies the stored text to a semantics receiver: kind 1 goes through assertScreenState, passing
 * the receiver together with the text, and every other kind goes through SemanticsHelper.i. It
 * always returns Unit.
 */
package app.compose.callbacks

import claims.details.ui.assertScreenState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsTestTagLambda(
    val text: String,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(obj: Any): Any {
        when (kind) {
            1 -> assertScreenState(obj as SemanticsPropertyReceiver, "\$this\$semantics", obj, text, obj)
            else -> SemanticsHelper.i(text, obj as SemanticsPropertyReceiver)
        }
        return Unit
    }
}
