package app.sylerix

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * All variants set the same label on the scope.
 */
class SemanticsDescriptionLambda(val label: String, val variant: Int) : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        when (variant) {
            0 -> SemanticsHelper.setLabel(label, scope)
            1 -> SemanticsHelper.setLabel(label, scope)
            else -> SemanticsHelper.setLabel(label, scope)
        }
    }
}
