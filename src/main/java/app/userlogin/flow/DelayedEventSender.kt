/*
 * Tells the screen which field has focus and, after a pause, that visibility changed, both over
 * the view model's event channel; the class wraps this as a launchable block.
 */
package app.userlogin.flow

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

import kotlinx.coroutines.delay

suspend fun sendDelayedEvents(viewModel: PinRecoveryViewModel) {
    viewModel.eventChannel.send(ScreenEvent.TextFieldFocused(viewModel.focusedField))
    // The visibility event goes out only after this 250 ms wait.
    delay(250)
    viewModel.eventChannel.send(ScreenEvent.VisibilityChanged(true))
}

/** [sendDelayedEvents] as the block that the view model launches. */
class DelayedEventSender(private val viewModel: PinRecoveryViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = sendDelayedEvents(viewModel)
}
