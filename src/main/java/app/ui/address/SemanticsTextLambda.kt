/*
 * Callable semantics block holding a string: selector 1 calls assertScreenState with the receiver
 * and the text, while 0 and every other value apply E_2.i.
 */
package app.ui.address

import claims.details.ui.assertScreenState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class SemanticsTextLambda(
    val text: String,
    val selector: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (selector) {
            0 -> E_2.i(text, scope)
            1 -> assertScreenState(scope, "\$this\$semantics", scope, text, scope)
            else -> E_2.i(text, scope)
        }
    }
}
