package app.ui.delivery

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.MutableState
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Kinds 0 and 1 expect value to be a String tag; any other kind expects a MutableState state holder.
 */
class TagOrStateSetterLambda(
    private val value: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val tag = value as String
                E_2.i(tag, p1 as SemanticsPropertyReceiver)
            }

            1 -> {
                val tag = value as String
                E_2.i(tag, p1 as SemanticsPropertyReceiver)
            }

            else -> {
                val state = value as MutableState<LayoutCoordinates?>
                // A null p1 is allowed and is written into the state as null.
                state.value = p1 as LayoutCoordinates?
            }
        }
    }
}
