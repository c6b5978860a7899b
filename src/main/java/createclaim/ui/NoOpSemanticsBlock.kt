package createclaim.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// Semantics block that sets nothing.
class NoOpSemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Leaves the receiver untouched, so no semantics properties are added.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
