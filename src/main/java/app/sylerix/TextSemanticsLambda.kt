package app.sylerix

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Sets the given text as the scope's label.
 */
class TextSemanticsLambda(val text: String) : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        SemanticsHelper.setLabel(text, scope)
    }
}
