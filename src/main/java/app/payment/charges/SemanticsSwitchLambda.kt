/*
 * Behaviour is picked by variant. Variants 0 and 2 pass the string value and the receiver to
 * E_2.i, and variant 1 hands them to assertScreenState. Any other variant returns whether obj, as
 * an Int, equals the view model's selected index.
 */
package app.payment.charges

import app.payment.cards2.SavedCardListViewModel
import claims.details.ui.assertScreenState
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsSwitchLambda(val value: Any?, val variant: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (variant) {
            0 -> {
                E_2.i(value as String, obj as SemanticsPropertyReceiver)
                return Unit
            }
            1 -> {
                val text = value as String
                val receiver = obj as SemanticsPropertyReceiver
                assertScreenState(receiver, "\$this\$semantics", receiver, text, receiver)
                return Unit
            }
            2 -> {
                E_2.i(value as String, obj as SemanticsPropertyReceiver)
                return Unit
            }
            else -> {
                val viewModel = value as SavedCardListViewModel
                val index = obj as Int
                return (viewModel.selectedIndexState.value as Number).toInt() == index
            }
        }
    }
}
