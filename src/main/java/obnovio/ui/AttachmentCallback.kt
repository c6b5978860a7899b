package obnovio.ui

import claims.details.ui.assertScreenState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioAttachment

class AttachmentCallback(
    val captured: Any?,
    val selector: Int
) : (Any?) -> Any? {
    // The selector decides which of the captured callbacks runs.
    override fun invoke(value: Any?): Any? = when (selector) {
        0 -> {
            val onAttachment = captured as Function1<Any?, Any?>
            // Throws when value is not an ObnoVioAttachment.
            onAttachment.invoke((value as ObnoVioAttachment).id)
            Unit
        }

        else -> {
            val receiver = value as SemanticsPropertyReceiver
            assertScreenState(receiver, "\$this\$semantics", receiver, captured as String, receiver)
            Unit
        }
    }
}
