/*
 * Semantics block that turns on testTagsAsResourceId, so test tags below it show up as resource
 * ids to UI tests.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

class SemanticsConfigLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.testTagsAsResourceId = true
    }
}
