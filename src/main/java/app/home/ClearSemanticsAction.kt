package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/** `semantics` block that applies a single property to its receiver. */
internal class ClearSemanticsAction : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // The receiver is passed through unchanged, and nothing is captured.
        p1.testTagsAsResourceId = true
    }
}
