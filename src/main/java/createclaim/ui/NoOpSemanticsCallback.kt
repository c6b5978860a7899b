/*
 * A semantics block that sets no properties on its receiver.
 */
package createclaim.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class NoOpSemanticsCallback : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {}
}
