package app.compose.screens

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Applies the fixed label to each semantics scope it is invoked with.
 */
class SemanticsLabelSetter(private val label: String) : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        SemanticsHelper.i(label, scope)
    }
}
