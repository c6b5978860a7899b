/*
 * Semantics lambda that passes its text and the Compose semantics receiver to SemanticsHelper.i,
 * whatever the kind.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
class RoleSetter(
    val text: String,
    private val kind: Int,
) : (@JvmSuppressWildcards SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The kind 0 branch only adds an early return.
        when (kind) {
            0 -> {
                SemanticsHelper.i(text, receiver)
                return
            }
            else -> SemanticsHelper.i(text, receiver)
        }
    }
}
