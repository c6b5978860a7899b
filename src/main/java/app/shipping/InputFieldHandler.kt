/*
 * Handles one argument by kind. Kinds 0 and 1 both apply the captured string to a semantics
 * receiver. Any other kind validates email text for a pickup-location view model and stores the
 * text together with the resulting error message id.
 */
package app.shipping

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.core.model.InputWrapper
import app.login.ui3.InputWrapperDispatcher
import talvetra.containsPlusOrPercent
import app.pickup.PickUpLocationViewModel
import android.util.Patterns

class InputFieldHandler(
    private val target: Any,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
    val captured = target
    when (kind) {
        0 -> {
    captured as String
    val receiver = arg as SemanticsPropertyReceiver
    o1.E_2.i(captured, receiver)
    Unit
}
    1 -> {
    captured as String
    val receiver = arg as SemanticsPropertyReceiver
    o1.E_2.i(captured, receiver)
    Unit
}
    else -> {

    captured as PickUpLocationViewModel
    var error: Int?
    val emailError = arg as String

        val emailState = captured.email
        val emailInputWrapper: InputWrapper = emailState.value

        // Empty text gets no error. Other text is checked in order: blank, then the
        // plus-or-percent check, then the platform email pattern, and the first match picks the
        // string resource. For example, "   " gives PROVIDED_EMAIL_INVALID.
        error = if (emailError.isNotEmpty()) {
            when {
                emailError.isBlank() -> R.string.PROVIDED_EMAIL_INVALID
                // "NOVAL" is accepted without further checks
                emailError == "NOVAL" -> null
                containsPlusOrPercent(emailError) -> R.string.EA2016_error_message
                !Patterns.EMAIL_ADDRESS.matcher(emailError).matches() -> R.string.EMAIL_FORMAT_INVALID_ERROR
                else -> null
            }
        } else {
            null
        }
        // The entered text is passed along even when an error is set.
        InputWrapperDispatcher.putWrappedValue(emailInputWrapper,
            emailError,
            error,
            emailState,
            null
            )

    Unit
}
    }
    }
}
