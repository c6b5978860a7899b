/*
 * Gate for text edits: forwards the text to onValue unless max-length checking is on and the text
 * is too long.
 */
package app.ui2

import app.address5.AddressTextFieldExtraParams

class MaxLengthTextFilter(
	private val config: AddressTextFieldExtraParams,
	private val onValue: (String) -> Unit,
) : (String) -> Unit {

	override fun invoke(text: String) {
		val maxLengthValidation = config

		if (maxLengthValidation.isMaxLengthRequired) {
			// With maxLength 5, "abcde" is forwarded and "abcdef" is silently dropped.
			if (text.length <= maxLengthValidation.maxLength) {
				onValue(text)
			}
		} else {
			onValue(text)
		}
	}
}
