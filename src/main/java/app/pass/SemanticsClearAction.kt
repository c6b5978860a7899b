package app.pass

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Clears semantics on the SemanticsScope it receives; any other argument throws
 * ClassCastException.
 */
class SemanticsClearAction : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        return (SemanticsHelper.clearSemantics((p1 as SemanticsScope)));
    }
}
