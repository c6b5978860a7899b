/*
 * Wraps a stored test tag as a callback on a semantics receiver, handing both to E_2.i.
 */
package app.home.launchpad

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class TestTagSemanticsSetterAlt(
    val testTag: String, val switchingId: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsNode: SemanticsPropertyReceiver) {
        // The switchingId check leads to one identical call either way, so any id behaves alike.
        when (switchingId) {
            0 -> E_2.i(testTag, semanticsNode)
            else -> {
                E_2.i(testTag, semanticsNode)
            }
        }
    }
}
