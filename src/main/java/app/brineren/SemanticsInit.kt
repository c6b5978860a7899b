package app.brineren

import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
/**
 * Semantics block applied to the driver instruction content.
 */
class SemanticsInit : Function1<I_2, Unit> {
    /**
     * Sets testTagsAsResourceId on the given scope; returns nothing.
     */
    override fun invoke(semanticsScope: I_2) {
        semanticsScope.testTagsAsResourceId = true
    }
}
