package app.ui2

import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope

class SemanticsTextLambda(
	private val text: String,
	private val mode: Int,
) : Function1<Any, Any> {

	/**
	 * Both modes set the given text as the semantics text. They differ only in the name of the
	 * local.
	 */
	override fun invoke(argument: Any): Any = when (mode) {
		0 -> {
			val receiver = argument as SemanticsScope
			val addressLine2ErrorMessage = this.text
			SemanticsHelper.setText(addressLine2ErrorMessage, receiver)
			Unit
		}

		else -> {
			val receiver = argument as SemanticsScope
			val securityCodeErrorMessage = this.text
			SemanticsHelper.setText(securityCodeErrorMessage, receiver)
			Unit
		}
	}
}
