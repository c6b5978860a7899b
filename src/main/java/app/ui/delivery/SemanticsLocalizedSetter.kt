/*
 * Acts as a Compose semantics block that passes one string to SemanticsHelper.i. Only kind 0 first
 * transforms the text with AutomationStrings.joinWithUnderscore; any other kind passes it
 * unchanged.
 */
package app.ui.delivery

import app.support.AutomationStrings
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/** Sets the semantics text; kind 0 converts the text first. */
internal class SemanticsLocalizedSetter(private val kind: Int, private val text: String) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> SemanticsHelper.i(AutomationStrings.joinWithUnderscore(text), p1)
            else -> SemanticsHelper.i(text, p1)
        }
    }
}
