/*
 * Sends a focus event for the focused text field, then after 250 ms a visibility event; each send
 * suspends until the channel accepts it.
 */
package app.addressbook.viewmodel

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.delay

class LoadingScreenCoroutine(private val viewModel: ShipPackageViewModel) {
    suspend operator fun invoke() {
        viewModel.errorFlow.send(ScreenEvent.TextFieldFocused(viewModel.focusedTextField))

        delay(250)
        viewModel.errorFlow.send(ScreenEvent.VisibilityChanged(isVisible = true))
    }
}
