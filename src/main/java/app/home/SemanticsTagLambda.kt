package app.home

import app.ui.semantics.SemanticsHelper
import app.ui.semantics.SemanticsScope

/**
 * Every kind value, including unknown ones, sets the same test tag, so kind never changes the
 * result.
 */
private class SemanticsTagLambda(
    private val testTag: String,
    private val kind: Int,
) : Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        when (kind) {
            0 -> {
                SemanticsHelper.setTestTag(testTag, scope)
            }

            1 -> {
                SemanticsHelper.setTestTag(testTag, scope)
            }

            else -> {
                SemanticsHelper.setTestTag(testTag, scope)
            }
        }
    }
}
