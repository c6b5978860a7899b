/*
 * Sends the Default screen event through the view model's search query flow, with no other work.
 */
package app.address.search3

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.CoroutineScope

class SendScreenEventLambda(private val viewModel: AddressSearchViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.searchQueryFlow.send(ScreenEvent.Default)
    }

}
