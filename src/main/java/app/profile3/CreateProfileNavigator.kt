/*
 * When the observed route value is "ADDRESS_SCREEN", navigates to the create-profile screen and
 * then stores "NAVIGATING_FROM" as a value in the saved state.
 */
package app.profile3

import androidx.compose.runtime.State
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

class CreateProfileNavigator(
    private val routeState: State<String>?,
    private val navigator: NavHostController,
    private val savedStateHandle: SavedStateHandle?
) {
    suspend fun navigate() {
        // A null route state never matches, so no navigation happens.
        if (routeState?.value == "ADDRESS_SCREEN") {
            val dest = LoginAndSignUpDestination.CreateProfileScreen()
            navigator.navigate(dest)

            savedStateHandle?.set("", "NAVIGATING_FROM")
        }
    }
}
