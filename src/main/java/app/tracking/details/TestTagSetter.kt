package app.tracking.details

import app.compose.semantics.SemanticsHelper
import app.compose.semantics.SemanticsScope

/**
 * Semantics block that applies the given test tag through SemanticsHelper.
 */
internal class TestTagSetter(private val testTag: String) : Function1<SemanticsScope, Unit> {
    override fun invoke(semantics: SemanticsScope) {
        SemanticsHelper.setTestTag(
            testTag,
            semantics
        )
    }
}
