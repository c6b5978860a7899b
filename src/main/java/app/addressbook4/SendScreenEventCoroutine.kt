/*
 * Sends the default screen event to the edit view model's channel, suspending until it is
 * accepted.
 */
package app.addressbook4

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

class SendScreenEventCoroutine(private val viewModel: AddressEditViewModel) {

    suspend operator fun invoke() = viewModel.eventChannel.send(ScreenEvent.Default)
}
