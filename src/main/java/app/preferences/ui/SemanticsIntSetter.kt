/*
 * Applies channelId as the tag to a semantics receiver through SemanticsHelper.setTag each time
 * the block runs.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import claims.details.ui.SemanticsHelper

private class SemanticsIntSetter(
    private val channelId: String
) : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.setTag(channelId, scope)
    }
}
