/*
 * A multi-kind semantics callback. Kinds 0, 1 and 3 pass the string target and the receiver
 * straight to SemanticsSetters.i. Kind 2 first joins the string with
 * AutomationStrings.joinWithUnderscore. Every other kind ignores the value and toggles the sign-up
 * checkbox.
 */
package app.sylerix

import app.emailverification.SignUpViewModel
import app.support.AutomationStrings
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsSetters

class SemanticsContentDescriber(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                SemanticsSetters.i(target as String, value as SemanticsPropertyReceiver)
            }
            1 -> {
                SemanticsSetters.i(target as String, value as SemanticsPropertyReceiver)
            }
            2 -> {
                SemanticsSetters.i(
                    AutomationStrings.joinWithUnderscore(target as String),
                    value as SemanticsPropertyReceiver
                )
            }
            3 -> {
                SemanticsSetters.i(target as String, value as SemanticsPropertyReceiver)
            }
            else -> {
                val viewModel = target as SignUpViewModel
                // Sets the opposite of the current checked state. For example, checked true leads
                // to setChecked(false).
                if (viewModel.checkboxState.value.checked) {
                    viewModel.setChecked(false)
                } else {
                    viewModel.setChecked(true)
                }
            }
        }
    }
}
