package app.torrotor

import claims.details.ui.assertScreenState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2
// kind 0 is the variant used by scheduleText; other values apply the label through assertScreenState
class SemanticsLabelSetter(private val label: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Kind is fixed at construction, so every invocation takes the same branch.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            // scheduleText always passes kind 0, so its labels go through E_2.i.
            0 -> E_2.i(this.label, receiver)
            else -> assertScreenState(receiver, "\$this\$semantics", receiver, this.label, receiver)
        }
    }
}
