package app.signup3

import semantics.SemanticsScope
import semantics.SemanticsHelper

/**
 * Function object so the semantics setup can be passed where a SemanticsScope lambda is expected.
 */
class SemanticsBlock : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        SemanticsHelper.applyTo(scope)
    }
}
