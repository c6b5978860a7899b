/*
 * Callback whose branch is fixed by its constructor: the no-argument form (mode 0) casts the value
 * to UserLoginAction, and the view-model form (mode 1) casts it to FocusState.
 */
package app.terms

import androidx.compose.ui.focus.FocusState
import app.login.ui3.UserLoginAction
import app.support.FieldKey
import app.shipping.ui.ShipToViewModel

class FocusHandler : Function1<Any?, Unit> {
    // 0: login action callback, 1: focus change callback
    val mode: Int

    constructor() {
        mode = 0
    }

    constructor(viewModel: ShipToViewModel) {
        mode = 1
    }

    override fun invoke(value: Any?) {
        // In either mode, a value of the other type throws ClassCastException.
        when (mode) {
            0 -> {
                value as UserLoginAction
            }
            else -> {
                val focusState = value as FocusState
                FieldKey.USER_NAME
                focusState.isFocused
            }
        }
    }
}
