/*
 * Semantics block that passes testTag and the semantics receiver to SemanticsHelper.i.
 */
package app.home

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
private class SemanticsTagLambda(
    private val testTag: String,
    private val kind: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        // Every kind value, whether 0, 1 or any other, leads to the same call, so kind does not
        // change the result.
        when (kind) {
            0 -> {
                SemanticsHelper.i(testTag, scope)
            }

            1 -> {
                SemanticsHelper.i(testTag, scope)
            }

            else -> {
                SemanticsHelper.i(testTag, scope)
            }
        }
    }
}
