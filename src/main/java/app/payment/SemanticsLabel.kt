/*
 * Compose semantics block whose handling of its label depends on kind.
 */
package app.payment

import o1.E_2 as SemanticsHelper
import o1.E_2 as SemanticsHelper2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.AutomationStrings as ComposableScreens

class SemanticsLabel(private val label: String, private val kind: Int): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(param: SemanticsPropertyReceiver) {
        // With kind 0, the label is underscore-joined and an extra helper call follows. Kind 1 and
        // any other value pass the raw label unchanged.
        when (kind) {
            0 -> {
                val screenTitle = ComposableScreens.joinWithUnderscore(label)
                SemanticsHelper.i(screenTitle, param)
                SemanticsHelper2.d(param)
            }
            1 -> SemanticsHelper.i(label, param)
            else -> SemanticsHelper.i(label, param)
        }
    }
}
