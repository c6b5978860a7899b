/*
 * Sends a Reset screen event into the view model's input channel, suspending while the send does.
 */
package app.changedelivery

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

class EmitCloseScreenEvent(private val viewModel: ReturnToSenderViewModel) {
    suspend fun execute() {
        viewModel.inputChannel.send(ScreenEvent.Reset())
    }
}
