package app.emailalerts.update

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

/**
 * Sends a reset screen event.
 *
 * @property viewModel AlertViewModel
 */
class SendScreenEventBCoroutine(val viewModel: AlertViewModel) {
    suspend fun run(){
        // Emits a new Reset instance on each call.
        viewModel.events.emit(ScreenEvent.Reset());
    }
}
