/*
 * Forwards the stored label, and every semantics receiver it is called with, to SemanticsHelper.i.
 */
package app.claims.holddate

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
class TagSemanticsLambda(private val label: String, private val mode: Int) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        SemanticsHelper.i(label, p1)
    }

}
