package app.addressbook4

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

/**
 * Extension on [AddressEditViewModel] that sends [ScreenEvent.Default] through the event channel.
 */
suspend fun AddressEditViewModel.sendHomeEvent() {
    // Default is sent as a single object, so every call sends the same instance.
    eventChannel.send(ScreenEvent.Default)
}
