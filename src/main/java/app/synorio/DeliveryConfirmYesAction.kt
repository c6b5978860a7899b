/*
 * Reports a "Yes" answer on the exit modal, passing the current user preferences to
 * logExitModalEvent.
 */
package app.synorio

import sysator.SysaTorViewModel

internal class DeliveryConfirmYesAction(
    private val viewModel: SysaTorViewModel
) {
    operator fun invoke() {
        logExitModalEvent(
            viewModel.userPreferencesState.value,
            "Yes"
        )
    }
}
