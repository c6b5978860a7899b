/*
 * Holds two focus and toggle callbacks selected by `kind`, with `target` cast to the type each
 * branch needs.
 */
package app.address

import androidx.compose.ui.focus.FocusState
import app.address2.AddressState
import app.support.FieldKey
import app.emailverification.SignUpViewModel

internal class StateChangeLambda(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 reports focus gain or loss of the first street field to the address state.
        0 -> {
            val state = target as AddressState
            val focusState = p1 as FocusState
            state.onTextFieldFocusChanged.invoke(FieldKey.STREETONE, focusState.isFocused)
            Unit
        }
        else -> {
            val vm = target as SignUpViewModel
            val booleanValue = p1 as Boolean
            // Both consent states take their enabled flag from the same Boolean, so one toggle
            // enables or disables them together. Each one is replaced by a copy rather than
            // changed in place.
            vm.locationConsentState.value =
                vm.locationConsentState.value.copy(enabled = booleanValue)
            vm.privacyCheckState.value =
                vm.privacyCheckState.value.copy(enabled = booleanValue)
            Unit
        }
    }
}
