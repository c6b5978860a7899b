package app.home

import accessibility.SemanticsHelper
import accessibility.SemanticsScope

internal class SemanticsDescriber(
    private val label: String?,
    private val kind: Int
) : (SemanticsScope) -> Unit {
    override fun invoke(semantics: SemanticsScope) {
        // Both branches set the same label, which may be null.
        when (kind) {
            0 -> {
                SemanticsHelper.setLabel(label, semantics)
            }
            else -> {
                SemanticsHelper.setLabel(label, semantics)
            }
        }
    }
}
