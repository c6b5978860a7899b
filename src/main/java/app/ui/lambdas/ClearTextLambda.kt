/*
 * Dispatches a Unit-returning callback by mode. Modes 0 to 4 pass the String payload and the
 * semantics receiver to SemanticsHelper.i. Any other mode treats payload as a
 * ForgotPasswordViewModel and p1 as a FocusState, and records which field holds focus. A mode
 * paired with the wrong argument types fails at the casts.
 */
package app.ui.lambdas

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.login2.ForgotPasswordViewModel
import app.support.FieldKey
import o1.E_2 as SemanticsHelper
internal class ClearTextLambda(
    val payload: Any,
    val mode: Int,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (mode) {
            0 -> SemanticsHelper.i(
                payload as String,
                p1 as SemanticsPropertyReceiver
            )

            1 -> SemanticsHelper.i(
                payload as String,
                p1 as SemanticsPropertyReceiver
            )

            2 -> SemanticsHelper.i(
                payload as String,
                p1 as SemanticsPropertyReceiver
            )

            3 -> SemanticsHelper.i(
                payload as String,
                p1 as SemanticsPropertyReceiver
            )

            4 -> SemanticsHelper.i(
                payload as String,
                p1 as SemanticsPropertyReceiver
            )

            else -> {
                val vm = payload as ForgotPasswordViewModel
                val state = p1 as FocusState

                // Gaining focus maps to USER_NAME and losing it maps to NONE, so losing focus
                // clears the tracked field instead of keeping the last one.
                val field = if (state.isFocused) {
                    FieldKey.USER_NAME
                } else {
                    FieldKey.NONE
                }


                vm.focusedField = field
                // The same value is written under the key focusedTextField right after the
                // in-memory field, so the two agree; the value goes first and the key second.
                vm.savedStateHandle.store(field, "focusedTextField")
            }
        }
    }
}
