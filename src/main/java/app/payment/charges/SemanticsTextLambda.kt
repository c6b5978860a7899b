/*
 * Function object that passes its fixed text and the given semantics receiver to E_2.i.
 */
package app.payment.charges

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsTextLambda(val text: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        E_2.i(text, semanticsScope)
    }
}
