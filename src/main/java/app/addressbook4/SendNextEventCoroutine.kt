/*
 * Sends ScreenEvent.Reset and suspends until a collector receives it.
 */
package app.addressbook4

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

suspend fun AddressEditViewModel.sendNextEvent() {
    eventChannel.send(ScreenEvent.Reset())
}
