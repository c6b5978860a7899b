package app.preferences.ui

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Applies the captured tag to the semantics scope it is invoked with.
 */
class SemanticsTagSetter(val tag: String) : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        // The tag is fixed when the setter is built, so every scope this runs on receives the same
        // string.
        SemanticsHelper.setTag(tag, scope)
    }
}
