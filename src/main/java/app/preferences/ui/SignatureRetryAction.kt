package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import unnamed.SemanticsSetters

class SignatureRetryAction(
    val text: String,
    val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * kinds 0–2 apply the text the same way; any other kind goes through SemanticsSetters.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> o1.E_2.i(text, semantics)
            1 -> o1.E_2.i(text, semantics)
            2 -> o1.E_2.i(text, semantics)
            else -> SemanticsSetters.applySemantics(semantics, "\$this\$semantics", semantics, text, semantics)
        }
    }
}
