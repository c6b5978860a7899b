package app.entryfield.ui

import nav.NavController2

/**
 * Running this only navigates back; it touches no preset state.
 */
class ReloadPresetCoroutine(private val viewModel: NavController2) {
    suspend fun run() {
        viewModel.navigateBack()
    }
}
