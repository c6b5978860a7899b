/*
 * Sends ScreenEvent.Default into the EditAddressViewModel's _screenEventChannel each time emit is
 * called.
 */
package app.address.edit

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

    internal class EmitEventTwo(private val viewModel: EditAddressViewModel) {

        suspend fun emit() {
            viewModel._screenEventChannel.send(ScreenEvent.Default)
        }
    }
