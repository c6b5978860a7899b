/*
 * Sends a ScreenEvent.Reset into the EditAddressViewModel's _screenEventChannel each time emit is
 * called.
 */
package app.address.edit

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

    internal class EmitEventOne(private val viewModel: EditAddressViewModel) {

        suspend fun emit() {
            viewModel._screenEventChannel.send(ScreenEvent.Reset())
        }
    }
