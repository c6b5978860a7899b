/*
 * Sends a guest user to the create-profile screen with the current tracking number, then clears
 * that number in the view model. It then launches CreateProfileSnackbar in the given scope,
 * passing the sheet state.
 */
package app.home

import androidx.compose.material3.SheetState
import androidx.navigation.NavController
import app.account3.HomeViewModel
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CreateProfileAction(
    val navController: NavController,
    val snackbarHostState: SheetState,
    val scope: CoroutineScope,
    val viewModel: HomeViewModel
) : Function0<Unit> {
    override fun invoke() {
        val trackingNumber = viewModel.trackingNumberFlow.value
        navController.navigate(
            LoginAndSignUpDestination.CreateProfileScreen(
                isGuestUser = true,
                trackingNumber = trackingNumber
            )
        )
        // The number was already read into trackingNumber, so the destination still gets it, while
        // later readers of the flow see an empty string.
        viewModel.trackingNumberFlow.value = ""
        scope.launch(block = CreateProfileSnackbar(snackbarHostState, null))
    }
}
