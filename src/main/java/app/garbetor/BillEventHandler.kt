package app.garbetor

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Stateless semantics block that only sets the helper's flag on the given scope.
 */
class FlagSemanticsSetter : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        SemanticsHelper.setFlag(scope)
    }
}
