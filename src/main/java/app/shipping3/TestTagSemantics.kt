package app.shipping3

import app.ui.semantics.SemanticsHelper
import app.ui.semantics.SemanticsScope

/**
 * A function object that attaches a fixed test tag to a semantics scope.
 */
class TestTagSemantics(val testTag: String) : (SemanticsScope) -> Unit {

    override operator fun invoke(semantics: SemanticsScope) {
        SemanticsHelper.setTestTag(testTag, semantics)
    }
}
