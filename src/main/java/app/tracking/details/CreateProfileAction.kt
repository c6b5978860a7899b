/*
 * Sends the user to the create-profile screen, then starts hiding the sheet state in a coroutine,
 * then asks the view model to refresh, in that order on every invoke. The email is passed as the
 * tracking number.
 */
package app.tracking.details

import androidx.compose.material3.SheetState
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CreateProfileAction(
    val navController: androidx.navigation.NavHostController,
    val email: String,
    val scope: CoroutineScope,
    val viewModel: TrackingDetailsViewModel,
    val snackbarHostState : SheetState,
) : () -> Unit {

    override fun invoke() {
        this.navController.navigate(LoginAndSignUpDestination.CreateProfileScreen
                (
                navigateFromUserAccount = true,
                navigateFromInfoChangeDelivery = true,
                trackingNumber = this.email
            ))

        // launch returns at once, so the refresh flag is set before hide finishes.
        this.scope.launch(block = ShowSnackbarEffect(this.snackbarHostState))

        this.viewModel.refreshRequested.value = true
    }
}
