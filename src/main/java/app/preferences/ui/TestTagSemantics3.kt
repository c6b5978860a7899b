package app.preferences.ui

import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope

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
        SemanticsHelper.applyLabel(testTag, scope)
    }
}
