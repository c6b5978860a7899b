package app.brineren

import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Semantics block applied to the driver instruction content.
 */
class SemanticsInit : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Sets testTagsAsResourceId on the given scope; returns nothing.
     */
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        semanticsScope.testTagsAsResourceId = true
    }
}
