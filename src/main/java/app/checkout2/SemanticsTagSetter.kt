package app.checkout2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2
import unnamed.SemanticsOutline

class SemanticsTagSetter(val semanticsTag: String, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            // Kind 0 uses E_2.i; any other kind goes through SemanticsOutline with the same tag.
            0 -> E_2.i(semanticsTag, receiver)
            else -> SemanticsOutline.setSemanticsValue(receiver, "\$this\$semantics", receiver, semanticsTag, receiver)
        }
    }
}
