package app.entryfield.ui

import androidx.navigation.NavHostController as NavController2
/**
 * Despite its name, running this only navigates back.
 */
class ReloadPresetStateCoroutine(private val viewModel: NavController2) {
    suspend fun run() {
        viewModel.navigateUp()
    }
}
