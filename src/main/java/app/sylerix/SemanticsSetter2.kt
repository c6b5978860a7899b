/*
 * Applies semantics to a composable's receiver, with caseIndex choosing the handler. Index 2 calls
 * assertScreenState. Every other index, including unknown ones, calls E_2.i with the description.
 */
package app.sylerix

import claims.details.ui.assertScreenState
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsSetter2(
	private val description: String,
	private val caseIndex: Int,
) : (SemanticsPropertyReceiver) -> Unit {

	override fun invoke(scope: SemanticsPropertyReceiver) {
		when (caseIndex) {
			0 -> E_2.i(description, scope)
			1 -> E_2.i(description, scope)
			2 -> assertScreenState(scope, "\$this\$semantics", scope, description, scope)
			3 -> E_2.i(description, scope)
			else -> E_2.i(description, scope)
		}
	}
}
