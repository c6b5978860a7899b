/*
 * Passes the current location text and user preferences to logMoreOptionsSysaTor, with the final
 * flag set to true.
 */
package app.synorio

import sysator.SysaTorViewModel

internal class SaveLocationPreferenceAllFutureAction(
    private val viewModel: SysaTorViewModel
) {
    operator fun invoke() {
        logMoreOptionsSysaTor(
            viewModel.locationText.value,
            viewModel.userPreferencesState.value,
            true
        )
    }
}
