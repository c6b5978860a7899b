/*
 * Passes its label and the semantics receiver to SemanticsHelper.i. TextButtonContent uses it as
 * the semantics block of its label text.
 */
package app.claims.holddate

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
class SemanticsSetterLambda(private val label: String, private val mode: Int) :
    (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(p1: SemanticsPropertyReceiver) {
        SemanticsHelper.i(label, p1)
    }

}
