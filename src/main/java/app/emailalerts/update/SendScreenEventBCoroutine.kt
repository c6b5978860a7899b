package app.emailalerts.update

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

/**
 * Sends a reset screen event.
 *
 * @property viewModel EmailAlertViewModel
 */
class SendScreenEventBCoroutine(val viewModel: EmailAlertViewModel) {
    suspend fun run(){
        // Emits a new Reset instance on each call.
        viewModel.events.emit(ScreenEvent.Reset());
    }
}
