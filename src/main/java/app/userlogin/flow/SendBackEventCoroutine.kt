/*
 * Back sends the Default screen event over the view model's event channel.
 */
package app.userlogin.flow

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

suspend fun sendBack(viewModel: PinRecoveryViewModel) {
    viewModel.eventChannel.send(ScreenEvent.Default)
}
