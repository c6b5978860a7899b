package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
import androidx.compose.ui.semantics.hideFromAccessibility as clearSemantics

/**
 * Stateless semantics block that removes the node's semantics, shared as a single instance.
 */
object SemanticsClearer : (SemanticsScope) -> Unit {
    override fun invoke(semanticsScope: SemanticsScope) {
        semanticsScope.clearSemantics()
    }
}
