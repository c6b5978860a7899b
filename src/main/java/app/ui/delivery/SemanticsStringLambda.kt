/*
 * Semantics block that passes a tag to SemanticsHelper.i. Kind 0 first runs the tag through
 * AutomationStrings.joinWithUnderscore; every other kind passes it unchanged.
 */
package app.ui.delivery

import app.support.AutomationStrings
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsStringLambda(val tag: String, val kind: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> SemanticsHelper.i(AutomationStrings.joinWithUnderscore(tag), scope)
            else -> SemanticsHelper.i(tag, scope)
        }
    }
}
