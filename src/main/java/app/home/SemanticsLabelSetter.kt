package app.home

import accessibility.SemanticsHelper
import accessibility.SemanticsScope

internal class SemanticsLabelSetter(
    private val label: String,
    private val kind: Int
) : (SemanticsScope) -> Unit {
    override fun invoke(semantics: SemanticsScope) {
        // Every kind, including unknown values, sets the same label.
        when (kind) {
            0 -> {
                SemanticsHelper.setLabel(label, semantics)
            }
            1 -> {
                SemanticsHelper.setLabel(label, semantics)
            }
            2 -> {
                SemanticsHelper.setLabel(label, semantics)
            }
            else -> {
                SemanticsHelper.setLabel(label, semantics)
            }
        }
    }
}
