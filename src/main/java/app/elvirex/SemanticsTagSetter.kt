/*
 * Acts as a semantics lambda that hands its tag and the receiver scope to the helper. Each branch
 * of the Index switch makes the same call, so Index does not change what happens.
 */
package app.elvirex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper

class SemanticsTagSetter(
    val tag: String, val Index: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (Index) {
            0 ->
                SemanticsHelper.i(tag, scope)
            1 ->
                SemanticsHelper.i(tag, scope)
            else ->
                SemanticsHelper.i(tag, scope)
        }
    }
}
