/*
 * A semantics lambda: each invocation passes the stored string and the given receiver to
 * SemanticsHelper.i.
 */
package app.preferences.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Applies [testTag] to the semantics receiver.
 */
private class TestTagSemantics3(
    private val testTag: String
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.i(testTag, scope)
    }
}
