package app.preferences.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.runtime.MutableIntState
import unit.PackedSize

/**
 * Cases 0 to 4 apply the captured string as a semantics tag; any other case stores the width
 * (the high 32 bits of the packed size) into the captured int state.
 */
class SemanticsSwitchLambda(
    val captured: Any,
    val caseIndex: Int,
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        // Every branch casts both the captured value and the argument, so a caseIndex paired with
        // the wrong captured type fails with a ClassCastException.
        when (caseIndex) {
            // Any other case reads the width from the high 32 bits; for example, packed
            // 0x0000_0064_0000_0032 stores 100.
            0, 1, 2, 3, 4 -> SemanticsHelper.i(captured as String, obj as SemanticsPropertyReceiver)
            else -> (captured as MutableIntState).intValue = ((obj as PackedSize).packed shr 32).toInt()
        }
    }
}
