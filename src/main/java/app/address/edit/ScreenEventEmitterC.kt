/*
 * Sends ScreenEvent.Default into the view model's channel, suspending until a collector receives
 * it.
 */
package app.address.edit

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

internal class ScreenEventEmitterC(
    private val viewModel: AddressEditViewModel
) {
    suspend fun emit() {
        viewModel.eventChannel.send(ScreenEvent.Default)
    }
}
