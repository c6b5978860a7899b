package jaldelin.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

// Shared handler for a switch toggle and two semantics blocks, selected by kind.
class SwitchLambda(val kind: Int) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 only casts the toggle value; a non-Boolean argument throws
            // ClassCastException.
            0 -> p1 as Boolean
            1 -> p1 as SemanticsPropertyReceiver

            else -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // Kinds other than 0 and 1 apply extra semantics to the receiver.
                semantics.testTagsAsResourceId = true
            }
        }
    }
}
