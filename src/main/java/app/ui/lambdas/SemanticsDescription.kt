package app.ui.lambdas

import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope

/**
 * Every index sets the same label. The index only affects which branch runs, not the result.
 */
class SemanticsDescription(private val label: String, private val index: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // A non-SemanticsScope argument throws here before any branch runs.
        val scope = p1 as SemanticsScope
        return when (index) {
            0 -> SemanticsHelper.setText(label, scope)
            1 -> SemanticsHelper.setText(label, scope)
            2 -> SemanticsHelper.setText(label, scope)
            3 -> SemanticsHelper.setText(label, scope)
            4 -> SemanticsHelper.setText(label, scope)
            else -> SemanticsHelper.setText(label, scope)
        }
    }
}
