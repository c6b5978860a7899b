/*
 * Sends the Default screen event into the view model's input flow.
 */
package app.sysator

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

class SendDefaultScreenEvent(
    private val viewModel: EnrollmentViewModel
) {
    suspend operator fun invoke() {
        viewModel.inputFlow.send(ScreenEvent.Default)
    }
}
