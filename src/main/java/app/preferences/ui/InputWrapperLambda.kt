package app.preferences.ui

import com.galberio.mobile.android.core.model.InputWrapper
import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.AutomationStrings
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.runtime.MutableIntState
import unit.PackedSize

/**
 * Case 0 stores the width (high 32 bits of the packed size), case 1 applies the joined
 * automation tag and any other case stores the entered text as the ship-from input.
 */
class InputWrapperLambda(
	val captured: Any,
	val caseIndex: Int,
) : (Any) -> Unit {
	override fun invoke(obj: Any) {
        // Case 0 takes the width from the high 32 bits, for example packed 0x0000_00C8_… stores
        // 200.
        when (caseIndex) {
            0 -> (captured as MutableIntState).intValue = ((obj as PackedSize).packed shr 32).toInt()
            // The tag is the underscore-joined form of the captured string, not the raw string.
            1 -> SemanticsHelper.i(AutomationStrings.joinWithUnderscore(captured as String), obj as SemanticsPropertyReceiver)
            else -> (captured as ShipPackageViewModel).shipFromInput.setValue(InputWrapper(obj as String, 2))
        }
	}
}
