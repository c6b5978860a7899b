package app.payment

import app.semantics.SemanticsHelper
import app.semantics.SemanticsHelper2
import app.semantics.SemanticsScope
import app.support.ComposableScreens

class SemanticsLabel(private val label: String, private val kind: Int): (SemanticsScope) -> Unit {
    override fun invoke(param: SemanticsScope) {
        // Kind 0 formats the label and marks the element; every other kind sets the raw label as
        // the description and marks nothing.
        when (kind) {
            0 -> {
                val screenTitle = ComposableScreens.formatLabel(label)
                SemanticsHelper.setDescription(screenTitle, param)
                SemanticsHelper2.markElement(param)
            }
            1 -> SemanticsHelper.setDescription(label, param)
            else -> SemanticsHelper.setDescription(label, param)
        }
    }
}
