/*
 * Wraps a test tag as a semantics block that forwards the tag and receiver to E_2.i.
 */
package app.droplocation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class ContentDescriptionSemantics(val testTag: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
        E_2.i(testTag, it)
    }
}
