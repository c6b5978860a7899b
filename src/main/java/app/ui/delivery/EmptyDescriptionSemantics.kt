package app.ui.delivery

import semantics.SemanticsHelper
import semantics.SemanticsScope

class EmptyDescriptionSemantics(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any kind other than 0 does nothing.
        if (kind == 0) SemanticsHelper.setContentDescription("", p1 as SemanticsScope)
    }
}
