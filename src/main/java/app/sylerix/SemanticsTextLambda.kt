/*
 * Both branches make the same call with text and scope, so the result does not depend on variant.
 */
package app.sylerix

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsTextLambda(val text: String, val variant: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> SemanticsHelper.i(text, scope)
            else -> SemanticsHelper.i(text, scope)
        }
    }
}
