package app.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Semantics block that sets no properties
class SemanticsNoOpLambda : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Intentionally empty so callers can pass a semantics block without adding properties.
     */
    override fun invoke(it: SemanticsPropertyReceiver) {
        // No-op
    }
}
