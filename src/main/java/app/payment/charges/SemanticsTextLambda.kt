package app.payment.charges

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
/**
 * Holds one text and applies it to each semantics scope it receives.
 */
class SemanticsTextLambda(val text: String) : (I_2) -> Unit {
    override fun invoke(semanticsScope: I_2) {
        E_2.i(text, semanticsScope)
    }
}
