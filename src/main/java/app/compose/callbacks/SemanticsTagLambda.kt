package app.compose.callbacks

import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope

class SemanticsTagLambda(
    val text: String,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(obj: Any): Any {
        // kind is ignored; every call sets the description from text.
        SemanticsHelper.setDescription(text, obj as SemanticsScope)
        return Unit
    }
}
