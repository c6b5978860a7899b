package app.location.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsHelper2

class ClearSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // Applies the shared semantics configuration to the given receiver.
        SemanticsHelper2.configure(p1)
    }
}
