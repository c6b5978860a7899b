/*
 * Composable callable that draws the trailing-icon row of an address text field from its extra
 * params. It passes both click callbacks through unchanged and derives only the displayed text and
 * the icon's enabled flag.
 */
package app.ui2

import androidx.compose.runtime.Composable
import app.address5.AddressTextFieldExtraParams
import app.address5.AddressTrailingIconExtraParams

class FormContentLambda(
	private val extraParams: AddressTextFieldExtraParams,
	private val onClick: Function0<Unit>,
	private val onTrailingIconClick: Function0<Unit>,
) {

	@Composable
	operator fun invoke() {
		val params = extraParams
		// Enabled state mirrors isTrailingIcon, so a false flag renders a disabled icon.
		val trailingIconParams = AddressTrailingIconExtraParams(
			enabled = params.isTrailingIcon,
		)

		// Falls back to the wrapped input when no value is set
		val inputText = if (params.value.isEmpty()) params.inputWrapper.getValue() else params.value

		// The first argument is always null here.
		TextFieldComposables.TrailingIconRow(
			null,
			onClick,
			onTrailingIconClick,
			inputText,
			params.cntDesc,
			params.showHidePwdIconCntDesc,
			trailingIconParams,
			params.testTag,
			params.showHidePwdIconTestTag,
		)
	}
}
