/*
 * Wraps a string as a callable semantics block that applies E_2.i to the receiver; every selector
 * value makes the same call.
 */
package app.ui.address

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class SemanticsSetterLambda(
    val text: String,
    val selector: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (selector) {
            0 -> E_2.i(text, scope)
            else -> E_2.i(text, scope)
        }
    }
}
