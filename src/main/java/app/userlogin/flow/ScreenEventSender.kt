package app.userlogin.flow

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

/**
 * Suspends until screenEvents accepts the reset event for this login screen.
 */
suspend fun sendReset(viewModel: LoginViewModel) {
    viewModel.screenEvents.send(ScreenEvent.Reset())
}
