/*
 * Adapts one of three differently typed delegates to a single (Any?) -> Unit, chosen by kind. Kind
 * 0 runs a no-argument callback, kind 1 passes filtered text, and any other kind forwards an
 * ImeAction to a LegacyTextFieldState. An argument of the wrong type throws ClassCastException.
 */
package app.promo.banner

import androidx.compose.foundation.text.LegacyTextFieldState
import com.galberio.mobile.android.startup.datamodel.Feature06
import androidx.compose.ui.text.input.ImeAction

class CallbackAdapter(
    val delegate: Any,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val callback = delegate as () -> Unit
                // The cast only checks that the argument is a Feature06; its value is not passed
                // on.
                p1 as Feature06
                callback()
            }
            1 -> {
                val callback = delegate as (String) -> Unit
                // Example: input (555) 123-45678 keeps the digits 55512345678, and take(10) trims
                // them to 5551234567.
                callback(((p1 as String).filter { it.isDigit() }).take(10))
            }
            else -> {
                val state = delegate as LegacyTextFieldState
                // The state's own IME action handler: its keyboard action runner runs the action.
                state.onImeActionPerformed(p1 as ImeAction)
            }
        }
    }
}
