package app.checkout2

import claims.details.ui.assertScreenState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2
class SemanticsTagSetter(val semanticsTag: String, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            // Kind 0 uses E_2.i; any other kind goes through assertScreenState with the same tag.
            0 -> E_2.i(semanticsTag, receiver)
            else -> assertScreenState(receiver, "\$this\$semantics", receiver, semanticsTag, receiver)
        }
    }
}
