/*
 * Goes back one screen by calling navigateUp on the given NavHostController.
 */
package app.entryfield.ui

import androidx.navigation.NavHostController
class ReloadPresetCoroutine(private val viewModel: NavHostController) {
    suspend fun run() {
        viewModel.navigateUp()
    }
}
