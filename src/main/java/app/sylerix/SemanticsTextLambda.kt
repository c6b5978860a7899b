package app.sylerix

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Both variants set the same label.
 */
class SemanticsTextLambda(val text: String, val variant: Int) : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        when (variant) {
            0 -> SemanticsHelper.setLabel(text, scope)
            else -> SemanticsHelper.setLabel(text, scope)
        }
    }
}
