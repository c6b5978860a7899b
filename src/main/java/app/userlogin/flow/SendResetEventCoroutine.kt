/*
 * Sends a new Reset event over the PinRecoveryViewModel's event channel.
 */
package app.userlogin.flow

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

suspend fun sendReset(viewModel: PinRecoveryViewModel) {
    viewModel.eventChannel.send(ScreenEvent.Reset())
}
