package app.ui.delivery

import androidx.compose.ui.layout.LayoutCoordinates as D_2
import androidx.compose.runtime.MutableState as u0_2
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
/**
 * Kinds 0 and 1 expect value to be a String tag; any other kind expects a u0_2 state holder.
 */
class TagOrStateSetterLambda(
    private val value: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val tag = value as String
                E_2.i(tag, p1 as I_2)
            }

            1 -> {
                val tag = value as String
                E_2.i(tag, p1 as I_2)
            }

            else -> {
                val state = value as u0_2<D_2?>
                // A null p1 is allowed and is written into the state as null.
                state.value = p1 as D_2?
            }
        }
    }
}
