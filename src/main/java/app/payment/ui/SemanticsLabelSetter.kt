package app.payment.ui

import claims.details.ui.assertScreenState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Sets a semantics label for a component.
 */
class SemanticsLabelSetter(
	private val label: String,
	private val kind: Int
) : (SemanticsPropertyReceiver) -> Unit {
	override fun invoke(scope: SemanticsPropertyReceiver) {
		// Kinds 0, 1 and any unknown kind all set the same label; only kind 2 binds through
		// assertScreenState.
		when (kind) {
			0 -> SemanticsHelper.i(label, scope)
			1 -> SemanticsHelper.i(label, scope)
			2 -> {
				assertScreenState(scope, "\$this\$semantics", scope, label, scope)
			}
			else -> SemanticsHelper.i(label, scope)
		}
	}
}
