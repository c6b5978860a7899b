package app.preferences.ui

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Applies the captured text as a semantics tag; every case behaves the same.
 */
class SemanticsTextLambda2(val text: String, val caseIndex: Int) : (SemanticsScope) -> Unit {
    /**
     * caseIndex is stored but never read; every value gives the same tag.
     */
    override fun invoke(scope: SemanticsScope) {
        SemanticsHelper.setTag(text, scope)
    }
}
