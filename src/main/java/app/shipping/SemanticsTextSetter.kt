package app.shipping

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Both tag values take the same path, so tag does not change the result.
 */
class SemanticsTextSetter(val text: String, val tag: Int) : (SemanticsScope) -> Unit {
    override fun invoke(sc: SemanticsScope) {
        when (tag) {
            0 -> SemanticsHelper.setText(text, sc)
            else -> SemanticsHelper.setText(text, sc)
        }

    }
}
