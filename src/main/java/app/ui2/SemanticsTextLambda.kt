/*
 * Passes the held text and the SemanticsPropertyReceiver argument to SemanticsHelper.i and returns
 * Unit. Both branches make the same call, so mode does not change the behaviour.
 */
package app.ui2

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsTextLambda(
	private val text: String,
	private val mode: Int,
) : Function1<Any, Any> {

	override fun invoke(argument: Any): Any = when (mode) {
		0 -> {
			val receiver = argument as SemanticsPropertyReceiver
			val addressLine2ErrorMessage = this.text
			SemanticsHelper.i(addressLine2ErrorMessage, receiver)
			Unit
		}

		else -> {
			val receiver = argument as SemanticsPropertyReceiver
			val securityCodeErrorMessage = this.text
			SemanticsHelper.i(securityCodeErrorMessage, receiver)
			Unit
		}
	}
}
