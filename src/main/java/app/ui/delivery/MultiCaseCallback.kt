/*
 * Dispatches on kind to one of three handlers that share a captured object. The handlers are a
 * postal-code input filter for a ReturnToSenderViewModel, a semantics text setter, and a call that
 * hands a state value to the captured object.
 */
package app.ui.delivery

import app.changedelivery.ReturnToSenderViewModel
import com.galberio.mobile.android.core.model.InputWrapper

class MultiCaseCallback(
    val captured: Any,
    val kind: Int
) : Function1<Any, Any> {
    override fun invoke(parameter: Any): Any {
        return when (kind) {
            0 -> {
                val vm = captured as ReturnToSenderViewModel
                val s = parameter as String
                // matches() tests the entire string, not a substring, so one disallowed character
                // rejects the whole edit and postalCodeInput is left untouched.
                if (vm.allowedCharsPattern.matcher(s).matches()) {
                    // The new value is made by calling copy(s) on the current postalCodeInput
                    // value. The cast requires that value to be an InputWrapper and throws
                    // otherwise.
                    vm.postalCodeInput.j(
                        null,
                        (vm.postalCodeInput.value as InputWrapper).copy(s)
                    )
                }
                Unit
            }
            1 -> {
                val text = captured as String
                val scope = parameter as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                o1.E_2.i(text, scope)
                Unit
            }
            else -> {
                // Any kind other than 0 or 1 lands here, so the captured object must be of this
                // type or the cast throws.
                val horizontalScrollModifier = captured as androidx.compose.foundation.text.input.internal.h1_2
                val state = parameter as v1.j_2
                horizontalScrollModifier.b(state)
                Unit
            }
        }
    }
}
