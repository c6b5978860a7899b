/*
 * Passes each receiver to SemanticsFlags.mergeDescendants, and because it holds no state one
 * instance can be reused.
 */
package app.home

import claims.details.ui.SemanticsHelper2 as SemanticsFlags
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class MergeSemanticsSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        SemanticsFlags.mergeDescendants(receiver)
    }
}
