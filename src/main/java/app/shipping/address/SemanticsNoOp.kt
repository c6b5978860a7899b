package app.shipping.address

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsNoOp : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        // Intentionally adds no semantics properties
    }
}
