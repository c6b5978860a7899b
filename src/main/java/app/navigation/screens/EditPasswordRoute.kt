package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.editpassword.CommPrefsSearchViewModel
import app.editpassword.ui.EditPasswordScreen
import app.support.SourceScreenNameMapper
import createclaim.ui.MultiActionHandler
import com.galberio.mobile.android.util.SourceScreenName
import androidx.navigation.NavHostController
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination

@Composable
fun EditPasswordScreen(navController: NavHostController, showSnackBar: (String, SnackbarDuration, String) -> Unit, entry: NavBackStackEntry) {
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
    EditPasswordScreen(navController=navController, onEditPwdClick = { onBackCallback() }, viewModel = viewModel,
        showSnackBar = showSnackBar, sourceScreen = sourceScreen)
}
