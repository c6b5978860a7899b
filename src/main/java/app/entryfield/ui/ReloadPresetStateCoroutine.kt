/*
 * Navigates up one destination on the given NavHostController when run is called.
 */
package app.entryfield.ui

import androidx.navigation.NavHostController
class ReloadPresetStateCoroutine(private val viewModel: NavHostController) {
    suspend fun run() {
        viewModel.navigateUp()
    }
}
