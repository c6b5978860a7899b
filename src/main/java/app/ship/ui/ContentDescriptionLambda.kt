package app.ship.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import claims.details.ui.SemanticsHelper
import claims.details.ui.SemanticsHelper2

/**
 * Semantics block that applies [description] to the receiver and merges its descendants.
 */
class ContentDescriptionLambda(private val description: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The tag is set before descendants are merged, so the merged node carries this
        // description.
        SemanticsHelper.setTag(description, receiver)
        SemanticsHelper2.mergeDescendants(receiver)
    }
}
