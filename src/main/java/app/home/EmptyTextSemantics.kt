/*
 * Provides a shared semantics block that passes an empty string to the imported o1.i extension on
 * each node it is applied to.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.i as setTextSemantics

object EmptyTextSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        // Set an empty text label.
        semanticsScope.setTextSemantics("")
    }
}
