/*
 * The case fixed at construction picks one of two actions: case 0 stores the argument as the
 * submitter's applied options, and any other case forwards the argument's focused flag to the text
 * field's onFocusChanged.
 */
package app.actions

import androidx.compose.ui.focus.FocusState
import app.components.TextFieldCallbacks
import app.ui.callbacks.WelviNixSubmitter
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions

class AppliedOptionsUpdater(val context: Any, val case: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (case) {
            0 -> {
                (context as WelviNixSubmitter).appliedOptions.value = arg as AppliedOptions
            }
            else -> {
                (context as TextFieldCallbacks).onFocusChanged.invoke((arg as FocusState).isFocused)
            }
        }
        // Both branches end here, so the result is always Unit.
        return Unit
    }
}
