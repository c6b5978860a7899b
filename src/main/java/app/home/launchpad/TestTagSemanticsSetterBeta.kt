/*
 * A semantics callback that forwards its test tag together with the receiver to E_2.i.
 */
package app.home.launchpad

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class TestTagSemanticsSetterBeta(
    val testTag: String, val switchingId: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsNode: SemanticsPropertyReceiver) {
        // Whatever switchingId holds, the same E_2.i call runs, so the value never alters the
        // outcome.
        when (switchingId) {
            0 -> E_2.i(testTag, semanticsNode)
            else -> {
                E_2.i(testTag, semanticsNode)
            }
        }
    }
}
