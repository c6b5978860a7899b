/*
 * Routes one callback to one of two targets by kind. Kind 0 passes target as a String and the
 * event as a semantics receiver to o1.E_2.i. Any other kind treats target as a
 * VerifyEmailViewModel and reports PIN5 focus changes.
 */
package selrirel.ui

import androidx.compose.ui.focus.FocusState
import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel

class ModifierCallbackAdapter(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    /**
     * Both branches cast without checks, so a target or event of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> o1.E_2.i(
                target as String,
                event as androidx.compose.ui.semantics.SemanticsPropertyReceiver,
            )
            else -> (target as VerifyEmailViewModel)
                .onTextFieldFocusChanged(FieldKey.PIN5, (event as FocusState).isFocused)
        }
    }
}
