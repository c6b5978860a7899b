package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
import o1.i as setTextSemantics

/**
 * Shared stateless block that always gives the node an empty text label.
 */
object EmptyTextSemantics : (SemanticsScope) -> Unit {
    override fun invoke(semanticsScope: SemanticsScope) {
        // Set an empty text label.
        semanticsScope.setTextSemantics("")
    }
}
