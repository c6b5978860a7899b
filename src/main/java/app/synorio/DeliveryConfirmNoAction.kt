/*
 * Reports a "No" answer on the exit modal by passing the current user preferences to
 * logExitModalEvent.
 */
package app.synorio

import sysator.SysaTorViewModel

internal class DeliveryConfirmNoAction(
    private val viewModel: SysaTorViewModel
) {
    operator fun invoke() {
        logExitModalEvent(
            viewModel.userPreferencesState.value,
            "No"
        )
    }
}
