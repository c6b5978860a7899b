/*
 * Semantics lambda that passes its stored text and the Compose semantics receiver to
 * SemanticsHelper.i for any value of kind.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
class StateDescriptionSetter(
    val text: String,
    private val kind: Int,
) : (@JvmSuppressWildcards SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Kinds 1 and 0 only add an early return to that call.
        when (kind) {
            1 -> {
                SemanticsHelper.i(text, receiver)
                return
            }
            0 -> {
                SemanticsHelper.i(text, receiver)
                return
            }
            else -> SemanticsHelper.i(text, receiver)
        }
    }
}
