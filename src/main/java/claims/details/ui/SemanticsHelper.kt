package claims.details.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * The semantics setter that the semantics blocks call by name: [setTag] gives the node its test
 * tag.
 */
object SemanticsHelper {
    @JvmStatic
    fun setTag(tag: String, receiver: SemanticsPropertyReceiver) {
        receiver.testTag = tag
    }
}
