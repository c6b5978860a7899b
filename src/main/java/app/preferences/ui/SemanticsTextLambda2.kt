package app.preferences.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Applies the captured text as a semantics tag; every case behaves the same.
 */
class SemanticsTextLambda2(val text: String, val caseIndex: Int) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * caseIndex is stored but never read; every value gives the same tag.
     */
    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.i(text, scope)
    }
}
