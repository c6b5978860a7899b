/*
 * Suspending block that emits a ScreenEvent.Reset on the view model's onCountryEntered flow when
 * run in a coroutine.
 */
package app.addressbook4

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.CoroutineScope

class ScreenEventSender(val viewModel: AddressEditViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onCountryEntered.emit(ScreenEvent.Reset())
    }
}
