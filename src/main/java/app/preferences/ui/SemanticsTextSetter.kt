package app.preferences.ui

import claims.details.ui.assertScreenState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Applies the captured text as a semantics tag, directly for case 0 and through the checked
 * helper otherwise.
 */
class SemanticsTextSetter(val text: String, val caseIndex: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        // Both branches apply the same text; only case 0 skips the checked helper.
        when (caseIndex) {
            0 -> SemanticsHelper.i(text, scope)
            else -> assertScreenState(scope, "\$this\$semantics", scope, text, scope)
        }
    }
}
