package app.callbacks2

import androidx.compose.ui.geometry.Offset as e_2
import androidx.compose.foundation.text.z1_2
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
class ValueChangeLambda(
    val value: Any,
    val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kinds 0 and 1 need a String value and an I_2 argument; any other kind needs a z1_2 value
        // and an e_2 argument.
        when (kind) {
            0 -> E_2.i(value as String, p1 as I_2)

            1 -> E_2.i(value as String, p1 as I_2)

            else -> (value as z1_2).g((p1 as e_2).packedValue)
        }
    }
}
