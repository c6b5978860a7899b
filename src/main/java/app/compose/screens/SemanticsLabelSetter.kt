package app.compose.screens

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Applies the fixed label to each semantics scope it is invoked with.
 */
class SemanticsLabelSetter(private val label: String) : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        SemanticsHelper.setLabel(label, scope)
    }
}
