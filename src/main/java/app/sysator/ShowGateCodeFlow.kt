/*
 * Moves focus to the security gate code field and records it in the view model's handle. It then
 * announces the focus, and after 250 ms announces that visibility is true.
 */
package app.sysator

import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.delay

class ShowGateCodeFlow(
    private val viewModel: EnrollmentViewModel
) {
    suspend operator fun invoke() {
        val flow = viewModel.inputFlow

        viewModel.focusedField = FieldKey.SECURITY_GATECODE
        viewModel.handle["focusedTextField"] = viewModel.focusedField

        flow.send(ScreenEvent.TextFieldFocused(viewModel.focusedField))
        delay(250)
        flow.send(ScreenEvent.VisibilityChanged(true))
    }
}
