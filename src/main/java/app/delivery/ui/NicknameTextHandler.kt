/*
 * Adapts the view model's onInputChanged into a (String) -> Unit callback that forwards each
 * string unchanged.
 */
package app.delivery.ui

import app.tracking.viewmodel.TrackingEntryViewModel

class NicknameTextHandler(
    private val viewModel: TrackingEntryViewModel,
) : (String) -> Unit {

    override operator fun invoke(text: String) {
        viewModel.onInputChanged(text)
    }
}
