/*
 * Every variant makes the same call with the label and receiver, so the value of variant does not
 * change what happens.
 */
package app.sylerix

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsDescriptionLambda(val label: String, val variant: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> SemanticsHelper.i(label, scope)
            1 -> SemanticsHelper.i(label, scope)
            else -> SemanticsHelper.i(label, scope)
        }
    }
}
