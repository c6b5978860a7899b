/*
 * Copies the home-refresh flag into Compose state. The flag is read only when the given entry's
 * saved state contains the key. The value is then taken from the controller's current back-stack
 * entry, which may be a different entry.
 */
package app.ship.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class HomeRefreshFlagReader(
    private val flag: MutableState<Boolean>,
    private val entry: NavBackStackEntry,
    private val controller: NavController
) {
    suspend operator fun invoke() {
        if (entry.savedStateHandle.contains("isHomeDataRefreshRequired")) {
            val prev = controller.currentBackStackEntry
            // If there is no current entry or no stored value, the flag is set to false.
            flag.value = prev?.savedStateHandle?.get<Boolean>("isHomeDataRefreshRequired") ?: false
        }
    }
}
