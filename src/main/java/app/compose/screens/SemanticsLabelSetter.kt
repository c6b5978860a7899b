/*
 * Hands the stored label and the semantics receiver to SemanticsHelper.i on each invocation.
 */
package app.compose.screens

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsLabelSetter(private val label: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.i(label, scope)
    }
}
