/*
 * Composable navigation entry points for the personal-info screens. Each gets its view model from
 * Hilt, scoped by default to the current navigation owner, and passes it with the navigation
 * controller to the screen composable. The three edit screens first decode their typed route
 * arguments from the back stack entry with toRoute, so each must be called with an entry for the
 * destination class it names.
 */
package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.coroutines2.EditEmailViewModel
import app.deleteprofile.DeleteProfileRoute as DeleteProfileScreen2
import app.deleteprofile.EditEmailScreen
import app.deleteprofile.ProfileScreen
import app.login.ui2.EditPhoneNumberScreen
import app.profile2.EditFullNameScreen
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination
import profile.ui.ProfileViewModel as PhoneProfileViewModel
import user.profile.ProfileEditViewModel

@Composable
fun EditFullNameScreen(navController: NavHostController, showSnackBar: (String, SnackbarDuration, String) -> Unit, entry: NavBackStackEntry) {
    val viewModel = hiltViewModel<ProfileEditViewModel>()
    // toRoute builds the destination object from this entry's arguments, so the entry must belong
    // to EditFullNameProfileScreen.
    val args  = entry.toRoute<PersonalInfoDestination.EditFullNameProfileScreen>()
    EditFullNameScreen(routeData = args, navController = navController, viewModel = viewModel, showSnackBar = showSnackBar)
}

@Composable
fun EditEmailScreen(navController: NavHostController, showSnackBar: (String, SnackbarDuration, String) -> Unit, entry: NavBackStackEntry) {
    val args  = entry.toRoute<PersonalInfoDestination.EditEmailScreen>()
    val viewModel = hiltViewModel<EditEmailViewModel>()
    // source and newEmail are passed as null; the route supplies only the current email and the
    // user name.
    EditEmailScreen(oldEmail = args.email, navController=navController, viewModel = viewModel,
        showSnackBar = showSnackBar, source = null, newEmail = null, itemName = args.userName)
}

@Composable
fun EditPhoneNoScreen(navController: NavHostController, showSnackBar: (String, SnackbarDuration, String) -> Unit, entry: NavBackStackEntry) {
    val args  = entry.toRoute<PersonalInfoDestination.EditPhoneNoScreen>()
    val viewModel = hiltViewModel<PhoneProfileViewModel>()
    // orEmpty turns a null action label into an empty string, because the shared showSnackBar
    // takes a non-null label.
    EditPhoneNumberScreen(countryCode = null, navController=navController, viewModel = viewModel,
        showSnackBar = { message, duration, label -> showSnackBar(message, duration, label.orEmpty()) }, emailAddress = args.email, fullName = null, phoneNumber = args.phone)
}

@Composable
fun showHome(
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {

    // The view model type is inferred from DeleteProfileScreen2's parameter, while the edit
    // screens name theirs.
    DeleteProfileScreen2(navController, showSnackBar, viewModel = hiltViewModel())
}


@Composable
fun showDashboard(navController: NavHostController) {
    ProfileScreen(hiltViewModel(), navController)
}
