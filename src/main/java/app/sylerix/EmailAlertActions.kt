package app.sylerix

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.email.EmailModel
import app.emailalerts.update.EmailAlertViewModel
import app.moremenu.actions.trackProfileMenuEvent
import app.sysator.PreferenceViewModel
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.NotificationDestination
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Select-all on the e-mail alerts screen: every alert type checked, or all cleared (ToggleSelectionAction). */
fun selectAllAlerts(
    viewModel: EmailAlertViewModel,
    selectionList: List<Boolean>,
    scope: CoroutineScope,
    selectionRefresh: MutableState<Boolean>,
    userViewModel: LoginViewModel
) = ToggleSelectionAction(viewModel, selectionList as ArrayList<Boolean>, scope, selectionRefresh, userViewModel)()

/** Checks or clears the alert type at [position]; flipping [selectionRefresh] redraws the rows. */
fun toggleAlertSelection(
    viewModel: EmailAlertViewModel,
    selectionList: List<Boolean>,
    selectionRefresh: MutableState<Boolean>,
    position: Int
) {
    val list = selectionList as ArrayList<Boolean>
    list[position] = !list[position]
    viewModel.selectAll = false
    selectionRefresh.value = !selectionRefresh.value
}

/** The apply-to-all-memberships check box. */
fun updateApplyToAllEmails(preferenceViewModel: PreferenceViewModel, scope: CoroutineScope, checked: Boolean) {
    preferenceViewModel.applyToAllEmails.value = checked
    scope.launch { ApplyAllMembershipTracker(preferenceViewModel)() }
}

/** Opens an address of the list in the add-e-mail form, to change or remove it. */
fun openEmailDetails(
    email: EmailModel,
    navController: NavController,
    preferencesData: PreferencesDataModel,
    emailsList: List<EmailModel>,
    scope: CoroutineScope,
    viewModel: LoginViewModel
) {
    scope.launch { EditEmailTracker(viewModel)() }
    navController.currentBackStackEntry?.savedStateHandle?.set("preferences", preferencesData)
    navController.navigate(NotificationDestination.AddEmailPrefUI(email.userEmail, email.userName, emailsList.indexOf(email)))
}

/** Opens the add-e-mail form for a new address (AddEmailNavigation). */
fun openAddEmail(navController: NavController, userPreference: UserDataPreference, preferencesData: PreferencesDataModel, scope: CoroutineScope) {
    scope.launch { trackProfileMenuEvent(userPreference, "Profile Menu - Pref. - Notifications - Allow Email Notifications - Add Email") }
    navController.currentBackStackEntry?.savedStateHandle?.set("preferences", preferencesData)
    navController.navigate(NotificationDestination.AddEmailUI)
}

@Composable
fun saveButton(modifier: Modifier, scope: CoroutineScope, userViewModel: LoginViewModel, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier.fillMaxWidth().testTag("saveSyleRix")) {
        Text(stringResource(R.string.save))
    }
}

/** The save: checks the addresses and alert types (EnrollmentSubmitTask) and hands them to [onSaveClick]. */
fun saveSyleRix(
    scope: CoroutineScope,
    emailsList: List<EmailModel>,
    viewModel: EmailAlertViewModel,
    onSaveClick: (List<DeliveryAlert>, String, List<EmailModel>, PreferencesDataModel) -> Unit,
    preferencesData: PreferencesDataModel,
    openDialogStatus: MutableState<Boolean>,
    selectionList: List<Boolean>,
    preferenceViewModel: PreferenceViewModel
) {
    scope.launch {
        EnrollmentSubmitTask(emailsList.toMutableList(), viewModel, onSaveClick, preferencesData, openDialogStatus, selectionList.toMutableList(), preferenceViewModel)()
    }
}

fun cancelSyleRix(scope: CoroutineScope, onCancelPress: () -> Unit, userViewModel: LoginViewModel) {
    scope.launch { CancelSubmitTracker(userViewModel)() }
    onCancelPress()
}
