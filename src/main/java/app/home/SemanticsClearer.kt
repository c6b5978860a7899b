package app.home

import semantics.SemanticsScope
import semantics.clearSemantics

/**
 * Stateless semantics block that removes the node's semantics, shared as a single instance.
 */
object SemanticsClearer : (SemanticsScope) -> Unit {
    override fun invoke(semanticsScope: SemanticsScope) {
        semanticsScope.clearSemantics()
    }
}
