package claims.details.ui

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * The semantics blocks' second helper: [mergeDescendants] makes the node being built merge the
 * semantics of its descendants, so accessibility services read it as one node.
 */
object SemanticsHelper2 {
    @JvmStatic
    fun mergeDescendants(receiver: SemanticsPropertyReceiver) {
        (receiver as? SemanticsConfiguration)?.isMergingSemanticsOfDescendants = true
    }
}
