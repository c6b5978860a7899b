@file:JvmName("PreferencesScreens")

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
import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelDataState
import app.compose.callbacks.upgradeScreen
import app.function.noop.TaldaRelUiState
import app.function.noop.TaldaRelUserEvents
import app.quarodex.TaldaRelViewModel
import app.screen.compose.DataState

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

/**
 * The package upgrade's options: the preferences card leaves the enrollment's setting on its own
 * entry ("TaldaRelOptionDetails"); the options screen shows what an upgrade costs, and a saved
 * choice asks the preferences to be read again as it goes back to them.
 */
@Composable
fun showTaldaRelOptions(
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val viewModel: TaldaRelViewModel = hiltViewModel()
    LaunchedEffect(Unit) {
        navController.previousBackStackEntry?.savedStateHandle?.get<TaldaRelDataState>("TaldaRelOptionDetails")
            ?.let { viewModel.loadUpgradeCharge(it) }
    }
    val saveState = viewModel.surePostCharge.value
    LaunchedEffect(saveState) {
        if (saveState.value.dataState == DataState.SUCCESS) {
            navController.previousBackStackEntry?.savedStateHandle?.set("isPrefDataRefreshRequired", true)
        }
    }
    val state = TaldaRelUiState().apply {
        inputState = viewModel.charge.value
        this.saveState = saveState
        dataState = viewModel.taldaRel
        emailInput = viewModel.emailState
        phoneInput = viewModel.phoneState
    }
    val events = TaldaRelUserEvents(
        onSaveTaldaRelOptions = viewModel::saveOption,
        updateTaldaRelOption = viewModel::selectOption,
        updateNotifyMeTypeDropDown = viewModel::selectNotifyMeType,
        onEmailOrPhoneEntered = viewModel::enterContact,
    )
    upgradeScreen(navController, showSnackBar, state, events)
}
