package app.compose.callbacks

import app.checks.assertScreenState
import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope

class SemanticsTestTagLambda(
    val text: String,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(obj: Any): Any {
        when (kind) {
            // Kind 1 checks screen state instead of setting the description; every other kind sets
            // it.
            1 -> assertScreenState(obj as SemanticsScope, "\$this\$semantics", obj, text, obj)
            else -> SemanticsHelper.setDescription(text, obj as SemanticsScope)
        }
        return Unit
    }
}
