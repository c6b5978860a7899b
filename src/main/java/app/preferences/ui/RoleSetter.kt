package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsHelper

class RoleSetter(
    val text: String,
    private val kind: Int,
) : (@JvmSuppressWildcards SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Kind 0 and every other value apply the same semantics.
        when (kind) {
            0 -> {
                SemanticsHelper.applySemantics(text, receiver)
                return
            }
            else -> SemanticsHelper.applySemantics(text, receiver)
        }
    }
}
