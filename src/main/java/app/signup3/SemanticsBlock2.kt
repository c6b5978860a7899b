/*
 * Can be passed wherever a semantics lambda is required, and invoking it changes nothing on the
 * receiver.
 */
package app.signup3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Empty semantics block.
 */
class SemanticsBlock2 : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // No-op
    }
}
