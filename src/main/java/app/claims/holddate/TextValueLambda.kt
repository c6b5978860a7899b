/*
 * Mode 0 writes a string argument into a MutableState; any other mode passes a string label and
 * the semantics receiver argument to SemanticsHelper.i. The source's type must match the mode, or
 * the cast throws.
 */
package app.claims.holddate

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
class TextValueLambda(private val source: Any, private val mode: Int) :
    (Any) -> Unit {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val state = source as MutableState<String>
                val rawValue = value as String
                state.value = rawValue
            }

            else -> {
                SemanticsHelper.i(source as String, value as SemanticsPropertyReceiver)
            }
        }
    }

}
