package claims.details.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * The semantics setters that the semantics blocks call by name: [setTag] gives the node its test
 * tag and [setText] the text that accessibility services read for it.
 */
object SemanticsHelper {
    @JvmStatic
    fun setTag(tag: String, receiver: SemanticsPropertyReceiver) {
        receiver.testTag = tag
    }

    @JvmStatic
    fun setText(text: String, receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = text
    }

    @JvmStatic
    fun setText(receiver: SemanticsPropertyReceiver, text: String) = setText(text, receiver)
}
