package app.navigation.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import kotlinx.coroutines.CoroutineScope

/**
 * When [isPrefDataRefreshRequired] holds `true`, sets the
 * `isPrefDataRefreshRequired` flag on the saved state of the
 * [ProfileDestination.UserAccountScreen] back-stack entry and removes it
 * from the current entry's saved state.
 */
class RefreshPrefDataAction(
    private val isPrefDataRefreshRequired: MutableState<Boolean?>,
    private val backStackEntry: NavBackStackEntry,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both null and false skip the work, so only an explicit true propagates the flag.
        if (isPrefDataRefreshRequired.value == true) {
            try {
                // getBackStackEntry throws when the destination is absent; the catch lets the
                // current entry's flag still be cleared.
                navController.getBackStackEntry(ProfileDestination.UserAccountScreen).savedStateHandle.set("isPrefDataRefreshRequired", true)
            } catch (e: Exception) {
                // The user account screen may not be on the back stack.
            }
            // Removing the flag after propagating it keeps this action from firing again for the
            // same request.
            backStackEntry.savedStateHandle.remove<Boolean>("isPrefDataRefreshRequired")
        }
    }
}
