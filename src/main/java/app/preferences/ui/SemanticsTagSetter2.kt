/*
 * Applies the public tag string to a semantics receiver through SemanticsHelper.setTag on each
 * call.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import claims.details.ui.SemanticsHelper

private class SemanticsTagSetter2(val tag: String) : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.setTag(tag, scope)
    }
}
