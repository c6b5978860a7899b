package app.ui.delivery

import semantics.SemanticsHelper
import semantics.SemanticsScope

/** Sets the semantics text; every kind does the same. */
private class SemanticsTextSetter(private val kind: Int, private val text: String) :
    (SemanticsScope) -> Unit {
    /**
     * The kind is kept, but every branch sets the same text, so the result does not depend on it.
     */
    override fun invoke(p1: SemanticsScope) {
        val scope = p1
        when (kind) {
            0 -> SemanticsHelper.setText(text, scope)
            1 -> SemanticsHelper.setText(text, scope)
            2 -> SemanticsHelper.setText(text, scope)
            3 -> SemanticsHelper.setText(text, scope)
            else -> SemanticsHelper.setText(text, scope)
        }
    }
}
