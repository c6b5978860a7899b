/*
 * Callback whose target decides what arg0 must be. Target 0 forwards a focus state to a
 * RequesterInfoField, and target 1 hands an exception to com.welrovex.mobile.android.b.j_2.a and
 * returns its result. Any other target reports user-name focus to LoginViewModel.
 */
package app.ui.delivery

import androidx.compose.ui.focus.FocusState
import app.support.FieldKey

class FocusChangeHandler(
    private val arg0: Any,
    private val target: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (target) {
            // arg0 must be a RequesterInfoField and p0 a FocusState; only isFocused is passed on.
            0 -> {
                (arg0 as app.address.model2.RequesterInfoField).onFocusChanged((p0 as FocusState).isFocused)
                return kotlin.Unit
            }
            1 -> {
                // This is the only branch that can return something other than Unit.
                return com.welrovex.mobile.android.b.j_2.a(
                    arg0 as com.welrovex.mobile.android.b.j_2,
                    p0 as Exception
                )
            }
        }
        (arg0 as app.userlogin.flow.LoginViewModel).onTextFieldFocusChanged(
            FieldKey.USER_NAME,
            (p0 as FocusState).isFocused
        )
        return kotlin.Unit
    }
}
