/*
 * Passes text and the semantics receiver to E_2.i. Variant 0 first runs text through
 * AutomationStrings.joinWithUnderscore, while variant 1 and every other value pass it unchanged.
 * obj must be a SemanticsPropertyReceiver in each case.
 */
package app.payment.charges

import app.support.AutomationStrings
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsStringArrayLambda(val text: String, val variant: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (variant) {
            0 -> {
                E_2.i(AutomationStrings.joinWithUnderscore(text), obj as SemanticsPropertyReceiver)
                return Unit
            }
            1 -> {
                E_2.i(text, obj as SemanticsPropertyReceiver)
                return Unit
            }
            else -> {
                E_2.i(text, obj as SemanticsPropertyReceiver)
                return Unit
            }
        }
    }
}
