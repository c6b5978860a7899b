package app.ui.delivery

import semantics.SemanticsHelper
import semantics.SemanticsScope

class SemanticsTextSetter4(
    val text: String,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Both branches set the same content description.
        if (kind == 0) SemanticsHelper.setContentDescription(text, p1 as SemanticsScope) else SemanticsHelper.setContentDescription(text, p1 as SemanticsScope)
    }
}
