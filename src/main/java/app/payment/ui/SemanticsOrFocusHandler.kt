package app.payment.ui

import claims.details.ui.assertScreenState
import androidx.compose.ui.focus.FocusState
import app.address2.AddressState
import app.support.FieldKey
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsOrFocusHandler(
	private val value: Any,
	private val kind: Int
) : (Any) -> Unit {
	/**
	 * value and o must match kind: a String and a SemanticsPropertyReceiver for kinds 0 to 2, or an
	 * AddressState and a FocusState otherwise, or the casts throw.
	 */
	override fun invoke(o: Any) {
		when (kind) {
			0 -> {
				val label = value as String
				val scope = o as SemanticsPropertyReceiver
				SemanticsHelper.i(label, scope)
			}
			1 -> {
				val label = value as String
				val scope = o as SemanticsPropertyReceiver
				SemanticsHelper.i(label, scope)
			}
			2 -> {
				val label = value as String
				val scope = o as SemanticsPropertyReceiver
				assertScreenState(scope, "\$this\$semantics", scope, label, scope)
			}
			else -> {
				val addressState = value as AddressState
				val focusState = o as FocusState
				// Any kind other than 0 to 2 reports focus changes for the postal code field only.
				addressState.onTextFieldFocusChanged(FieldKey.POSTALCODE, focusState.isFocused)
			}
		}
	}
}
