/*
 * Turns on the semantics flag that exposes test tags as resource ids for the receiving node.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

class SemanticsMarkerLambda : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        semanticsScope.testTagsAsResourceId = true
    }
}
