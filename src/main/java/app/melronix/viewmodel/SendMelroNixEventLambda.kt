/*
 * Sends the NavigateToWebviewForBma event into the view model's location request channel,
 * suspending while the channel cannot accept it.
 */
package app.melronix.viewmodel

import com.galberio.mobile.android.pelvavik.state.MelroNixEvent

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class SendMelroNixEventLambda(private val viewModel: StoreLocatorViewModel) {
    suspend operator fun invoke() {
        viewModel.locationRequestChannel.send(MelroNixEvent.NavigateToWebviewForBma)

    }
}
