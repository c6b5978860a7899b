package app.elvirex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Shared lambda whose behaviour is chosen by kind; only 0 acts.
 */
internal class SemanticsAndTextLambda(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Casts without a check, so kind 0 must receive a SemanticsPropertyReceiver.
            0 -> (value as SemanticsPropertyReceiver).testTagsAsResourceId = true
            // The other variants ignore their String or Boolean argument
            else -> Unit
        }
    }
}
