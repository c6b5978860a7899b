package app.ui.lambdas

import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope

/**
 * Both indexes set the same label on the scope.
 */
class TextSemanticsAction(private val label: String, private val index: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val scope = p1 as SemanticsScope
        return when (index) {
            0 -> SemanticsHelper.setText(label, scope)
            else -> SemanticsHelper.setText(label, scope)
        }
    }
}
