package app.sylerix

import androidx.compose.runtime.MutableState
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsStringStateAction(
    val payload: Any,
    val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> E_2.i(payload as String, value as SemanticsPropertyReceiver)
            1 -> E_2.i(payload as String, value as SemanticsPropertyReceiver)
            2 -> E_2.i(payload as String, value as SemanticsPropertyReceiver)
            else -> {
                // From variant 3 up, payload must be a MutableState holding a String and value a String;
                // the generic cast is unchecked, so a wrong payload type may only fail later.
                val state = payload as MutableState<String>
                state.value = value as String
            }
        }
    }
}
