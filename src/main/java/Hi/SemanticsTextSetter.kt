/*
 * Casts the scope to a SemanticsPropertyReceiver and passes it with a string to SemanticsHelper.i.
 * Kinds 0 and 1 pass the raw text; any other kind passes
 * AutomationStrings.joinWithUnderscore(text).
 */
package Hi

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.AutomationStrings

class SemanticsTextSetter(
    private val text: String,
    private val kind: Int,
) : Function1<Any, Unit> {

    override fun invoke(scope: Any) {
        val scope2 = scope as SemanticsPropertyReceiver
        when (kind) {
            0 -> {
                SemanticsHelper.i(text, scope2)
            }
            1 -> {
                SemanticsHelper.i(text, scope2)
            }
            else -> SemanticsHelper.i(AutomationStrings.joinWithUnderscore(text), scope2)
        }
    }
}
