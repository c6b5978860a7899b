package app.shipping3

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * A function object that attaches a fixed test tag to a semantics scope.
 */
class TestTagSemantics(val testTag: String) : (SemanticsScope) -> Unit {

    override operator fun invoke(semantics: SemanticsScope) {
        SemanticsHelper.i(testTag, semantics)
    }
}
