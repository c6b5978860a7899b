/*
 * Pushes a ScreenEvent.Reset through the view model's event channel and suspends until delivery.
 */
package app.address.edit

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

internal class ScreenEventEmitterB(
    private val viewModel: AddressEditViewModel
) {
    suspend fun emit() {
        viewModel.eventChannel.send(ScreenEvent.Reset())
    }
}
