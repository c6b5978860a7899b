/*
 * A function object that passes its stored text and a semantics receiver to SemanticsHelper.i and
 * always returns Unit.
 */
package app.compose.callbacks

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsTagLambda(
    val text: String,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(obj: Any): Any {
        SemanticsHelper.i(text, obj as SemanticsPropertyReceiver)
        return Unit
    }
}
