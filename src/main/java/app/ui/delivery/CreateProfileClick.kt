/*
 * A click handler that, when invoked, starts hiding the bottom sheet in the given scope, clears
 * the view model's loading flag, then navigates to the profile creation screen with the captured
 * email and the info-change flag set.
 */
package app.ui.delivery

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.navigation.NavHostController
import app.changedelivery.UserDataViewModel
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class CreateProfileClick(
    private val coroutineScope: CoroutineScope,
    private val bbqManager: UserDataViewModel,
    private val navController: NavHostController,
    private val emailAddress: String,
    private val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the navigation below starts without waiting for the sheet to
        // finish hiding.
        coroutineScope.launch { sheetState.hide() }

        bbqManager.loadingState.value = false

        navController.navigate(
            LoginAndSignUpDestination.CreateProfileScreen(
                emailAddress = emailAddress,
                openNavPathFromInfoChange = true
            ),
        )
    }
}
