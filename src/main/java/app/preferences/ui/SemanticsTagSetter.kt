package app.preferences.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Applies the captured tag to the semantics scope it is invoked with.
 */
class SemanticsTagSetter(val tag: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        // The tag is fixed when the setter is built, so every scope this runs on receives the same
        // string.
        SemanticsHelper.i(tag, scope)
    }
}
