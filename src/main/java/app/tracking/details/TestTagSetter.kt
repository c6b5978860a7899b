/*
 * A semantics block that passes its stored testTag and the receiver to SemanticsHelper.i and adds
 * no logic of its own.
 */
package app.tracking.details

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
internal class TestTagSetter(private val testTag: String) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        SemanticsHelper.i(
            testTag,
            semantics
        )
    }
}
