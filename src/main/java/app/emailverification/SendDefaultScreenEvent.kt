/*
 * Pushes ScreenEvent.Default to SignUpViewModel's _screenEvent through a suspending invoke,
 * returning once send returns.
 */
package app.emailverification

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

class SendDefaultScreenEvent(
    private val viewModel: SignUpViewModel
) {
    suspend operator fun invoke() {
        viewModel._screenEvent.send(ScreenEvent.Default)
    }
}
