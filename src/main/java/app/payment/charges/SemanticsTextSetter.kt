package app.payment.charges

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
/**
 * Applies the fixed text to each semantics receiver it is invoked with.
 */
class SemanticsTextSetter(val text: String) : (I_2) -> Unit {
    override fun invoke(receiver: I_2) {
        E_2.i(text, receiver)
    }
}
