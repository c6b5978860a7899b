/*
 * Variant 0 joins value with AutomationStrings.joinWithUnderscore and passes it to E_2.i with the
 * receiver, and variant 1 passes value unchanged. Any other variant treats value as a String
 * callback and forwards obj to it, so obj must then be a String.
 */
package app.payment.charges

import app.support.AutomationStrings
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsValueLambda(val value: Any?, val variant: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (variant) {
            0 -> {
                E_2.i(AutomationStrings.joinWithUnderscore(value as String), obj as SemanticsPropertyReceiver)
                return Unit
            }
            1 -> {
                E_2.i(value as String, obj as SemanticsPropertyReceiver)
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onValueChange = value as (String) -> Any?
                onValueChange(obj as String)
                return Unit
            }
        }
    }
}
