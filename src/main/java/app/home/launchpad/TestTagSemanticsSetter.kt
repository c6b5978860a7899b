/*
 * Adapts a test tag into a semantics-receiver callback that passes the tag and receiver to E_2.i.
 */
package app.home.launchpad

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class TestTagSemanticsSetter(
    val testTag: String, val switchingId: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsNode: SemanticsPropertyReceiver) {
        // Both branches make the same call, so switchingId does not change the result.
        when (switchingId) {
            0 -> E_2.i(testTag, semanticsNode)
            else -> {
                E_2.i(testTag, semanticsNode)
            }
        }
    }
}
