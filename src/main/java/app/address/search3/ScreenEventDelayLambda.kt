/*
 * Sends a focus event for the focused text field, waits 250 ms, then sends a visibility event, so
 * receivers always see focus before visibility.
 */
package app.address.search3

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScreenEventDelayLambda(private val viewModel: AddressSearchViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.searchQueryFlow.send(
            ScreenEvent.TextFieldFocused(
                viewModel.focusedTextField
            )
        )
        delay(250)
        viewModel.searchQueryFlow.send(ScreenEvent.VisibilityChanged(true))
    }
}
