/*
 * Feeds a semantics receiver through E_2.i. Variant 0 passes the string value as it is. Any other
 * variant treats value as DayAndTimes and passes its day after
 * AutomationStrings.joinWithUnderscore.
 */
package app.payment.charges

import app.support.AutomationStrings
import app.support.DayAndTimes
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsArrayLambda(val value: Any?, val variant: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (variant) {
            0 -> {
                E_2.i(value as String, obj as SemanticsPropertyReceiver)
                return Unit
            }
            else -> {
                val dayAndTimes = value as DayAndTimes
                val receiver = obj as SemanticsPropertyReceiver
                E_2.i(AutomationStrings.joinWithUnderscore(dayAndTimes.day), receiver)
                return Unit
            }
        }
    }
}
