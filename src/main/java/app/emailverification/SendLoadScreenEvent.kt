/*
 * Pushes a newly built ScreenEvent.Reset to SignUpViewModel's _screenEvent on every invoke.
 */
package app.emailverification

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

class SendLoadScreenEvent(
    private val viewModel: SignUpViewModel
) {
    suspend operator fun invoke() {
        viewModel._screenEvent.send(ScreenEvent.Reset())
    }
}
