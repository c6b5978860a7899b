/*
 * Sends a focus event carrying the view model's isFocused value, waits 250 ms, then sends a
 * visibility-shown event through the same channel.
 */
package app.changedelivery

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.delay

class EmitScreenEventsWithDelay(private val viewModel: ReturnToSenderViewModel) {
    suspend fun execute() {
        viewModel.inputChannel.send(ScreenEvent.TextFieldFocused(viewModel.isFocused))
        delay(250L)
        viewModel.inputChannel.send(ScreenEvent.VisibilityChanged(true))
    }
}
