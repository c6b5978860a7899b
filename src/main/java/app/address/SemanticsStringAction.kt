/*
 * Every index, including any outside 0 and 1, passes the captured text and the semantics receiver
 * to SemanticsHelper.i, so the index does not change what happens.
 */
package app.address

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// Sets the captured text on a semantics receiver.
class SemanticsStringAction(
    val text: String,
    val index: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        // The receiver is cast before the branch, so a wrong argument type throws whatever the
        // index is.
        val scope = p1 as SemanticsPropertyReceiver
        return when (index) {
            0 -> { SemanticsHelper.i(text, scope); Unit }
            1 -> { SemanticsHelper.i(text, scope); Unit }
            else -> { SemanticsHelper.i(text, scope); Unit }
        }
    }
}
