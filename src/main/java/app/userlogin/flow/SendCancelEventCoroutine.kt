/*
 * Cancel sends a new Reset screen event over the view model's event channel.
 */
package app.userlogin.flow

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

suspend fun sendCancel(viewModel: PinRecoveryViewModel) {
    viewModel.eventChannel.send(ScreenEvent.Reset())
}
