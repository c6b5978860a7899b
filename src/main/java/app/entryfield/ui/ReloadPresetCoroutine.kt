package app.entryfield.ui

import androidx.navigation.NavHostController as NavController2
/**
 * Running this only navigates back; it touches no preset state.
 */
class ReloadPresetCoroutine(private val viewModel: NavController2) {
    suspend fun run() {
        viewModel.navigateUp()
    }
}
