/*
 * Kinds 0 to 2 pass the String value and the semantics receiver to SemanticsHelper.i. Any other
 * kind treats value as a ReviewAndPayEvent and forwards p1 as text to its onUpdatePackageContents
 * handler.
 */
package app.ui.delivery

import app.payment.shipping.ReviewAndPayEvent
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsCallbackLambda(val value: Any?, val kind: Int) : Function1<Any?, Unit>  {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 to 2 require value to be a String and p1 a SemanticsPropertyReceiver, otherwise the
                // cast throws.
                val tag = value as String
                val scope = p1 as SemanticsPropertyReceiver
                SemanticsHelper.i(tag, scope)
            }
            1 -> {
                val tag = value as String
                val scope = p1 as SemanticsPropertyReceiver
                SemanticsHelper.i(tag, scope)
            }
            2 -> {
                val tag = value as String
                val scope = p1 as SemanticsPropertyReceiver
                SemanticsHelper.i(tag, scope)
            }
            else -> {
                // Kinds above 2 and negative kinds take this branch; p1 must be a String, or the
                // cast throws before the handler runs.
                val event = value as ReviewAndPayEvent
                val text = p1 as String
                event.onUpdatePackageContents.invoke(text)
            }
        }
    }
}
