/*
 * Semantics callback that passes text to SemanticsHelper.i. Kind 1 first runs it through
 * AutomationStrings.joinWithUnderscore, while kind 0 and every other kind pass it unchanged.
 */
package app.address

import app.support.AutomationStrings
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsCallback(private val text: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> SemanticsHelper.i(text, it)
            1 -> SemanticsHelper.i(AutomationStrings.joinWithUnderscore(text), it)
            else -> SemanticsHelper.i(text, it)
        }
    }
}
