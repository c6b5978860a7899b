/*
 * A function object: kind 0 ignores its argument, and any other kind passes a semantics receiver
 * to SemanticsHelper2.d. Both return Unit.
 */
package app.compose.callbacks

import o1.E_2 as SemanticsHelper2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class FocusLambda(
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(obj: Any): Any {
        return when (kind) {
            0 -> Unit
            else -> {
                SemanticsHelper2.d(obj as SemanticsPropertyReceiver)
                Unit
            }
        }
    }
}
