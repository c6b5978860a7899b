/*
 * A semantics block that writes its fixed string as the node's test tag, so UI tests can find the
 * node by that string.
 */
package app.shipping3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

// Sets the test tag
internal class SemanticsTagSetter(private val tag: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = tag
    }
}
