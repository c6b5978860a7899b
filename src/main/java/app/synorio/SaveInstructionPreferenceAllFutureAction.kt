/*
 * Passes the location text and user preferences, both read when invoked, to logMoreOptionsSysaTor
 * with its final flag set to false.
 */
package app.synorio

import sysator.SysaTorViewModel

internal class SaveInstructionPreferenceAllFutureAction(
    private val viewModel: SysaTorViewModel
) {
    operator fun invoke() {
        logMoreOptionsSysaTor(
            viewModel.locationText.value,
            viewModel.userPreferencesState.value,
            false
        )
    }
}
