/*
 * Semantics block that hands the stored text and the receiver to E_2.i on each run.
 */
package app.signup3

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsTextSetter(
    val text: String,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver): Unit {
        E_2.i(text, p1)
        return Unit
    }
}
