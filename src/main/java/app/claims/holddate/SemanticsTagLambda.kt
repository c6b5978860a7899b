/*
 * Passes the stored label, with each semantics receiver it is given, to SemanticsHelper.i and
 * returns nothing.
 */
package app.claims.holddate

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
class SemanticsTagLambda(private val label: String, private val mode: Int) :
    (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(p1: SemanticsPropertyReceiver) {
        SemanticsHelper.i(label, p1)
    }

}
