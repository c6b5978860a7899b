/*
 * Semantics block that writes the stored testTag onto the receiver. Both branches assign the same
 * tag, so id never changes the outcome.
 */
package app.payment.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class TestTagSetter(
    private val testTag: String,
    private val id: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (id == 0) {
            receiver.testTag = testTag
            return
        }

        receiver.testTag = testTag
    }
}
