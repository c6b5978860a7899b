package app.terms

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Applies an accessibility property to the given semantics node.
 */
class SemanticsLambda : (SemanticsScope) -> Unit {
    override fun invoke(semanticsScope: SemanticsScope) {
        SemanticsHelper.setAccessibilityProperty(semanticsScope)
    }
}
