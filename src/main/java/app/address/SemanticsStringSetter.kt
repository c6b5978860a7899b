package app.address

import claims.details.ui.assertScreenState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// Sets the captured text on a semantics receiver.
class SemanticsStringSetter(
    val text: String,
    val index: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        val scope = p1 as SemanticsPropertyReceiver
        return when (index) {
            0 -> { SemanticsHelper.i(text, scope); Unit }
            1 -> { SemanticsHelper.i(text, scope); Unit }
            // Only index 2 goes through assertScreenState with the receiver label; the other indexes
            // set the text directly.
            2 -> { assertScreenState(scope, "\$this\$semantics", scope, text, scope); Unit }
            else -> { SemanticsHelper.i(text, scope); Unit }
        }
    }
}
