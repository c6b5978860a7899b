package app.ui.delivery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Semantics that give a node an empty description ([kind] 1: the bottom navigation's items). */
class EmptySemanticsCallback(val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = ""
    }
}
