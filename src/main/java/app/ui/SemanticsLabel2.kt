/*
 * Writes label into a semantics node. Kind 0 sets it as the content description, and every other
 * kind sets it as the test tag.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

class SemanticsLabel2(val label: String, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> p1.contentDescription = label
            else -> p1.testTag = label
        }
    }
}
