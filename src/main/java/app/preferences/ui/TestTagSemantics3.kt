package app.preferences.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Applies [testTag] to the semantics receiver.
 */
private class TestTagSemantics3(
    private val testTag: String
) : Function1<SemanticsScope, Unit> {
    /**
     * Applies the same label on every call, so each node it marks gets the same tag.
     */
    override fun invoke(scope: SemanticsScope) {
        SemanticsHelper.i(testTag, scope)
    }
}
