/*
 * Only casts its argument to the type chosen by kind and does nothing else, so its sole effect is
 * a ClassCastException when the argument has the wrong type.
 */
package Hi

import androidx.compose.ui.focus.FocusState
import app.profile3.k_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class NoOpLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as SemanticsPropertyReceiver
            }
            1 -> {
                p1 as FocusState
            }
            else -> {
                p1 as k_2
            }
        }
    }
}
