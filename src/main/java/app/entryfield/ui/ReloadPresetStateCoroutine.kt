package app.entryfield.ui

import nav.NavController2

/**
 * Despite its name, running this only navigates back.
 */
class ReloadPresetStateCoroutine(private val viewModel: NavController2) {
    suspend fun run() {
        viewModel.navigateBack()
    }
}
