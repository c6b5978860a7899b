/*
 * Applies semantics for one test tag, choosing between two helper calls by a mode fixed at
 * construction.
 */
package app.address.search2

import claims.details.ui.assertScreenState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
public class SemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    private val testTag: String
    private val mode: Int

    public constructor(testTag: String, mode: Int) {
        this.mode = mode
        this.testTag = testTag
    }

    public override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        // Mode 0 takes the first branch; any other value, not just 1, takes the second.
        when (mode) {
            0 -> {
                SemanticsHelper.i(testTag, semanticsScope)
            }

            else -> {
                assertScreenState(semanticsScope, "\$this\$semantics", semanticsScope, testTag, semanticsScope)
            }
        }
    }
}
