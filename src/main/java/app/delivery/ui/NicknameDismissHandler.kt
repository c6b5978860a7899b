/*
 * Adapts the view model's refreshNickname call into a no-argument callback.
 */
package app.delivery.ui

import app.tracking.viewmodel.TrackingEntryViewModel

class NicknameDismissHandler(
    private val viewModel: TrackingEntryViewModel,
) : () -> Unit {

    override operator fun invoke() {
        viewModel.refreshNickname()
    }
}
