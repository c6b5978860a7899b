/*
 * Passes the current leave-at value and user preferences to logMoreOptionsSysaTor, with the final
 * flag set to true.
 */
package app.synorio

import sysator.SysaTorViewModel

internal class SaveLocationPreferenceAction(
    private val viewModel: SysaTorViewModel
) {
    operator fun invoke() {
        logMoreOptionsSysaTor(
            viewModel.leaveAtValueState.value,
            viewModel.userPreferencesState.value,
            true
        )
    }
}
