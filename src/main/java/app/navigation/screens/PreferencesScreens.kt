package app.navigation.screens

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.preferences.ui.PreferencesContent
import app.preferences.ui.PreferencesScreen
import app.preferences.ui.SecurityGateScaffold
import app.sysator.DeliveryInstructionsViewModel
import app.sysator.EnrollmentViewModel
import app.sysator.PreferenceViewModel
import app.brineren.BrineRenScreen
import sysator.SysaTorViewModel
import com.galberio.mobile.android.navigation.destination.PreferencesDestination
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

/**
 * The delivery preferences' route functions: each reads its destination's arguments and the
 * results that screens further up the stack left on its entry, obtains its view models and calls
 * its screen.
 */

@Composable
fun showDeliveryPreferences(
    navController: NavHostController,
    entry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val viewModel: PreferenceViewModel = hiltViewModel()
    // A screen further up asks for the preferences to be read again, or hands back the alert
    // choices it saved.
    val isRefreshRequired = entry.savedStateHandle.get<Boolean>("isPrefDataRefreshRequired") ?: false
    val updateItems = entry.savedStateHandle.get<EnrollmentUpdatesResponse>("updatedEmailPreferences")
    PreferencesScreen(navController, viewModel, showSnackBar, isRefreshRequired, entry, updateItems)
}

@Composable
fun showSecurityGateCode(
    entry: NavBackStackEntry,
    navController: NavHostController,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val route: PreferencesDestination.SecurityGateCodeScreen = entry.toRoute()
    val enrollmentViewModel: EnrollmentViewModel = hiltViewModel()
    val preferenceViewModel: PreferenceViewModel = hiltViewModel()
    // The preferences screen leaves its preferences on its own entry before it navigates here.
    val preferences = navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences")
        ?: preferenceViewModel.preferencesData.value
    SecurityGateScaffold(navController, context, enrollmentViewModel, showSnackBar, preferenceViewModel, route.addressLine, preferences)
}

@Composable
fun showShipmentRelease(
    entry: NavBackStackEntry,
    navController: NavHostController,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val route: PreferencesDestination.AuthorizeEnrollmentScreen = entry.toRoute()
    val viewModel: DeliveryInstructionsViewModel = hiltViewModel()
    val preferenceViewModel: PreferenceViewModel = hiltViewModel()
    // The preferences screen leaves its preferences on its own entry before it navigates here.
    val preferences = navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences")
    // The release is authorised for the signed-in member's enrollment.
    LaunchedEffect(Unit) { viewModel.loadUserDataPreference() }
    PreferencesContent(
        navController, context, viewModel, showSnackBar, route.securityCode.orEmpty(), route.leaveAtCode.orEmpty(),
        route.enrollmentDescription.orEmpty(), preferences, preferenceViewModel
    )
}

@Composable
fun showDriverInstructions(
    entry: NavBackStackEntry,
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val viewModel: SysaTorViewModel = hiltViewModel()
    // The preferences screen leaves its preferences on its own entry before it navigates here.
    val preferences = navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences")
        ?: return
    BrineRenScreen.BrineRenHost(navController, viewModel, preferences, showSnackBar, entry)
}
