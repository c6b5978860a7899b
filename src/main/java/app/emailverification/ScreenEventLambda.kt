package app.emailverification

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

/**
 * Coroutine body that sends a reset event to the screen.
 */
class ScreenEventLambda(
    private val viewModel: SignUpViewModel
) {
    /**
     * Suspends if the screen event channel cannot accept the reset event yet.
     */
    suspend operator fun invoke() {
        viewModel._screenEvent.send(ScreenEvent.Reset())
    }
}
