/*
 * Sends a ScreenEvent.Reset into the AddressEditViewModel's eventChannel whenever emit is called.
 */
package app.address.edit

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

    internal class EmitEventThree(private val viewModel: AddressEditViewModel) {

        suspend fun emit() {
            viewModel.eventChannel.send(ScreenEvent.Reset())
        }
    }
