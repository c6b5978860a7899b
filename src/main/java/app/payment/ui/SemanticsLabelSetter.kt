package app.payment.ui

import SemanticsBinder
import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Sets a semantics label for a component.
 */
class SemanticsLabelSetter(
	private val label: String,
	private val kind: Int
) : (SemanticsScope) -> Unit {
	override fun invoke(scope: SemanticsScope) {
		// Kinds 0, 1 and any unknown kind all set the same label; only kind 2 binds through
		// SemanticsBinder.
		when (kind) {
			0 -> SemanticsHelper.setLabel(label, scope)
			1 -> SemanticsHelper.setLabel(label, scope)
			2 -> {
				SemanticsBinder.bindSemantics(scope, "\$this\$semantics", scope, label, scope)
			}
			else -> SemanticsHelper.setLabel(label, scope)
		}
	}
}
