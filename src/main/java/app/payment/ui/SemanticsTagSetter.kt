package app.payment.ui

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Sets a semantics label for a component.
 */
class SemanticsTagSetter(
	private val tag: String,
	private val kind: Int
) : (SemanticsScope) -> Unit {
	override fun invoke(scope: SemanticsScope) {
		// Every kind sets the tag as the label.
		when (kind) {
			0 -> SemanticsHelper.setLabel(tag, scope)
			else -> SemanticsHelper.setLabel(tag, scope)
		}
	}
}
