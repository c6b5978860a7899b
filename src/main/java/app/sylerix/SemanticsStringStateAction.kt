package app.sylerix

import androidx.compose.runtime.MutableState as u0_2
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
class SemanticsStringStateAction(
    val payload: Any,
    val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> E_2.i(payload as String, value as I_2)
            1 -> E_2.i(payload as String, value as I_2)
            2 -> E_2.i(payload as String, value as I_2)
            else -> {
                // From variant 3 up, payload must be a u0_2 holding a String and value a String;
                // the generic cast is unchecked, so a wrong payload type may only fail later.
                val state = payload as u0_2<String>
                state.value = value as String
            }
        }
    }
}
