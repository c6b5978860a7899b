package app.text

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Semantics that give a node [text] as its spoken description ([kind] tells the callers' uses apart). */
class StringAppender(private val text: String, @Suppress("unused") private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = text
    }
}
