package app.preferences.ui

import claims.details.ui.assertScreenState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SignatureRetryAction(
    val text: String,
    val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * kinds 0–2 apply the text the same way; any other kind goes through assertScreenState.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> o1.E_2.i(text, semantics)
            1 -> o1.E_2.i(text, semantics)
            2 -> o1.E_2.i(text, semantics)
            else -> assertScreenState(semantics, "\$this\$semantics", semantics, text, semantics)
        }
    }
}
