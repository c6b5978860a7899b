/*
 * Function object that hands its stored text and each semantics receiver to E_2.i.
 */
package app.tracking.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class SemanticsTextSetter(
    private val text: String,
    private val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        E_2.i(text, receiver)
    }
}
