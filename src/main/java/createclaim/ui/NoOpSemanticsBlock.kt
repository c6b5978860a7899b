package createclaim.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
// Semantics block that sets nothing.
class NoOpSemanticsBlock : (I_2) -> Unit {
    /**
     * Leaves the receiver untouched, so no semantics properties are added.
     */
    override fun invoke(receiver: I_2) {}
}
