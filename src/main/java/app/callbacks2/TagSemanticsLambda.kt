/*
 * Function object that passes its stored tag and the given SemanticsPropertyReceiver to E_2.i;
 * every kind value leads to that same call.
 */
package app.callbacks2

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class TagSemanticsLambda(
    val tag: String,
    val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (kind) {
            0,
            1,
            2 -> E_2.i(tag, p1)

            else -> E_2.i(tag, p1)
        }
    }
}
