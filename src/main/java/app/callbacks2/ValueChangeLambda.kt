package app.callbacks2

import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.text.z1_2
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class ValueChangeLambda(
    val value: Any,
    val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kinds 0 and 1 need a String value and a SemanticsPropertyReceiver argument; any other kind needs a z1_2 value
        // and an Offset argument.
        when (kind) {
            0 -> E_2.i(value as String, p1 as SemanticsPropertyReceiver)

            1 -> E_2.i(value as String, p1 as SemanticsPropertyReceiver)

            else -> (value as z1_2).g((p1 as Offset).packedValue)
        }
    }
}
