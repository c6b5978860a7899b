/*
 * Sends ScreenEvent.Default, not Reset, into the AddressEditViewModel's eventChannel on each emit
 * call.
 */
package app.address.edit

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

    internal class EmitEventSeven(private val viewModel: AddressEditViewModel) {

        suspend fun emit() {
            viewModel.eventChannel.send(ScreenEvent.Default)
        }
    }
