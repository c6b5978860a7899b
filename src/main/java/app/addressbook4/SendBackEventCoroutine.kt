package app.addressbook4

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

/** Sends a [ScreenEvent.Reset] through the event channel. */
suspend fun AddressEditViewModel.sendBackEvent() {
    // Suspends until a collector of screenEvent receives the Reset.
    eventChannel.send(ScreenEvent.Reset())
}
