package app.emailalerts.update

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

/**
 * Sends the default screen event.
 *
 * @property viewModel EmailAlertViewModel
 */
class SendScreenEventACoroutine(val viewModel: EmailAlertViewModel) {
    suspend fun run(){
        // Emits on the view model's shared flow and suspends until collectors accept it.
        viewModel.events.emit(ScreenEvent.Default);
    }
}
