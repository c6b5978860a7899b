package app.preferences.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Applies the captured tag to the semantics scope it is invoked with.
 */
class SemanticsTagSetter(val tag: String) : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        // The tag is fixed when the setter is built, so every scope this runs on receives the same
        // string.
        SemanticsHelper.i(tag, scope)
    }
}
