package app.navigation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.coroutines2.EditEmailViewModel
import app.deleteprofile.DeleteProfileScreen2
import app.deleteprofile.EditEmailScreen
import app.deleteprofile.ProfileScreen
import app.editpassword.CommPrefsSearchViewModel
import app.editpassword.ui.EditPasswordScreen
import app.login.ui2.EditPhoneNumberScreen
import app.profile2.EditFullNameScreen
import app.support.SourceScreenNameMapper
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination
import com.galberio.mobile.android.util.SourceScreenName
import createclaim.ui.MultiActionHandler
import profile.ui.ProfileViewModel as PhoneProfileViewModel
import user.profile.ProfileEditViewModel

@Composable
fun EditFullNameScreen(navController: NavController, showSnackBar: (String, String, Boolean) -> Unit, entry: NavBackStackEntry) {
    val viewModel = hiltViewModel<ProfileEditViewModel>()
    // Route arguments are decoded from this back stack entry, so the entry must belong to the
    // EditFullNameProfileScreen destination or toRoute fails.
    val args  = entry.toRoute<PersonalInfoDestination.EditFullNameProfileScreen>()
    EditFullNameScreen(navArgs = args, navController = navController, viewModel = viewModel, showSnackBar = showSnackBar)
}

@Composable
fun EditPasswordScreen(navController: NavController, showSnackBar: (String, String, Boolean) -> Unit, entry: NavBackStackEntry) {
    val viewModel = hiltViewModel<CommPrefsSearchViewModel>()
    val args  = entry.toRoute<PersonalInfoDestination.EditPasswordScreen>()
    // The raw screen name from the route is mapped once here; the same mapped value picks the back
    // callback and is passed on to the screen.
    val sourceScreen = SourceScreenNameMapper.map(args.screenName)
    // Only an EDIT_PASSWORD source gets MultiActionHandler with mode 2; every other source falls
    // back to NavigationActionLambda with mode 0.
    val onBackCallback =
        if (sourceScreen == SourceScreenName.EDIT_PASSWORD ) {
            // Keyed on the view model so the callback object survives recomposition and is rebuilt
            // only when a different view model is injected.
            remember(viewModel) { MultiActionHandler(viewModel, 2) }
        }else
        {
            remember(viewModel) { NavigationActionLambda(viewModel, 0) }
        }
    EditPasswordScreen(navController=navController, onBackCallback = onBackCallback, viewModel = viewModel,
        showSnackBar = showSnackBar, sourcescreenname = sourceScreen)
}


@Composable
fun EditEmailScreen(navController: NavController, showSnackBar: (String, String, Boolean) -> Unit, entry: NavBackStackEntry) {
    val args  = entry.toRoute<PersonalInfoDestination.EditEmailScreen>()
    val viewModel = hiltViewModel<EditEmailViewModel>()
    // Password, email, user name and phone all come straight from the route arguments; nothing
    // here validates or trims them.
    EditEmailScreen(navController=navController, viewModel = viewModel,
        showSnackBar = showSnackBar, password = args.password,email = args.email, username = args.userName, phoneNumber = args.phone)
}

@Composable
fun EditPhoneNoScreen(navController: NavController, showSnackBar: (String, String, Boolean) -> Unit, entry: NavBackStackEntry) {
    val args  = entry.toRoute<PersonalInfoDestination.EditPhoneNoScreen>()
    val viewModel = hiltViewModel<PhoneProfileViewModel>()
    // Same argument set as the email screen, but bound to the phone profile view model imported
    // under an alias.
    EditPhoneNumberScreen(navController=navController, viewModel = viewModel,
        showSnackBar = showSnackBar, password = args.password,email = args.email, username = args.userName, phoneNumber = args.phone)
}

@Composable
fun showHome(
    navController: NavController,
    showSnackBar: (String, String, Boolean) -> Unit
) {

    // The view model type is inferred from the DeleteProfileScreen2 parameter, so Hilt resolves
    // whatever that screen declares.
    DeleteProfileScreen2(navController, showSnackBar, viewModel = hiltViewModel())
}


@Composable
fun showDashboard(navController: NavController) {
    // Scoped to the current navigation entry, so the view model lives as long as that entry stays
    // on the back stack.
    ProfileScreen(hiltViewModel(), navController)
}
