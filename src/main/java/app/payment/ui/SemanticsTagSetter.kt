/*
 * Passes the tag and a semantics receiver to SemanticsHelper.i; kind 0 and every other kind take
 * the same call.
 */
package app.payment.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Sets a semantics label for a component.
 */
class SemanticsTagSetter(
	private val tag: String,
	private val kind: Int
) : (SemanticsPropertyReceiver) -> Unit {
	override fun invoke(scope: SemanticsPropertyReceiver) {
		when (kind) {
			0 -> SemanticsHelper.i(tag, scope)
			else -> SemanticsHelper.i(tag, scope)
		}
	}
}
