/*
 * Each invoke sends a freshly built ScreenEvent.Reset to SignUpViewModel's _screenEvent,
 * suspending while send does.
 */
package app.emailverification

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

class SendStartScreenEvent(
    private val viewModel: SignUpViewModel
) {
    suspend operator fun invoke() {
        viewModel._screenEvent.send(ScreenEvent.Reset())
    }
}
