/*
 * Callback whose behaviour depends on kind. Kinds 0 and 1 pass the target string with the
 * semantics receiver to SemanticsHelper.i, and any other kind writes the incoming string into the
 * target MutableState.
 */
package app.changedelivery2

import androidx.compose.runtime.MutableState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsOrValueSetter(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val desc = target as String
                SemanticsHelper.i(desc, it as SemanticsPropertyReceiver)
            }
            1 -> {
                val error = target as String
                SemanticsHelper.i(error, it as SemanticsPropertyReceiver)
            }
            else -> {
                val state = target as MutableState<String>
                state.value = it as String
            }
        }
    }
}
