/*
 * Hands its stored text and each semantics receiver it is invoked with to E_2.i.
 */
package app.payment.charges

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsTextSetter(val text: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        E_2.i(text, receiver)
    }
}
