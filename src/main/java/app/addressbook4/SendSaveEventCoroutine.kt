package app.addressbook4

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

/**
 * Extension on [AddressEditViewModel] that sends a [ScreenEvent.Reset] through the event channel.
 */
suspend fun AddressEditViewModel.sendSaveEvent() {
    // Suspends until a collector of screenEvent receives the Reset.
    eventChannel.send(ScreenEvent.Reset())
}
