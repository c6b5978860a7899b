package app.home

import claims.details.ui.SemanticsHelper2 as SemanticsFlags
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
class MergeSemanticsSetter : (SemanticsScope) -> Unit {
    override fun invoke(receiver: SemanticsScope) {
        // Applies the flag that SemanticsFlags.mark sets on the receiver.
        SemanticsFlags.mergeDescendants(receiver)
    }
}
