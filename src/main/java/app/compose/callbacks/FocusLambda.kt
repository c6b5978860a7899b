package app.compose.callbacks

import app.semantics.SemanticsHelper2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
class FocusLambda(
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(obj: Any): Any {
        return when (kind) {
            // Kind 0 ignores obj and does nothing.
            0 -> Unit
            else -> {
                SemanticsHelper2.applyTo(obj as SemanticsScope)
                Unit
            }
        }
    }
}
