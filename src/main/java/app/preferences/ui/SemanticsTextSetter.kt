package app.preferences.ui

import semantics.SemanticsHelper
import semantics.SemanticsScope
import unnamed.SemanticsHelper as UnnamedSemanticsHelper

/**
 * Applies the captured text as a semantics tag, directly for case 0 and through the checked
 * helper otherwise.
 */
class SemanticsTextSetter(val text: String, val caseIndex: Int) : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        // Both branches apply the same text; only case 0 skips the checked helper.
        when (caseIndex) {
            0 -> SemanticsHelper.setTag(text, scope)
            else -> UnnamedSemanticsHelper.checkedSetTag(scope, "\$this\$semantics", scope, text, scope)
        }
    }
}
