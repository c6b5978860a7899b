/*
 * Replaces pendingState with the user data preference read from the repository.
 */
package sysator

internal suspend fun loadPreferenceValue(viewModel: SysaTorViewModel) {
    viewModel.pendingState.value = viewModel.brineRenRepository.getUserDataPreference()
}
