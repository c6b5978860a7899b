/*
 * Hands its text and the given semantics receiver to SemanticsHelper.i; unlike the others, it
 * takes no mode.
 */
package app.claims.holddate

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
class TagSemanticsSetter(private val text: String):
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        SemanticsHelper.i(text, p1)
    }

}
