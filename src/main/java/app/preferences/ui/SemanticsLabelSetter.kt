/*
 * Applies the public label as the tag to a semantics receiver through SemanticsHelper.setTag.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import claims.details.ui.SemanticsHelper

private class SemanticsLabelSetter(val label: String) : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.setTag(label, scope)
    }
}
