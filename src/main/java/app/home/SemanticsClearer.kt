/*
 * Provides a shared semantics block that calls hideFromAccessibility on the receiving node, so
 * that node is hidden from accessibility services.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility as clearSemantics

object SemanticsClearer : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        semanticsScope.clearSemantics()
    }
}
