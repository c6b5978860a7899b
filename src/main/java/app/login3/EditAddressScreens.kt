/*
 * Renders the screen for editing a membership's name and address: a top bar, a scrolling address
 * form with a save button, and an alert card pinned below it. The screen reads two view-model
 * states, the edit-address result (uiState) and the membership-update result (addressState), and
 * turns each into a loading dialog, an error message or a success path. On success the changed
 * membership is stored in the previous back stack entry's savedStateHandle under "preferences",
 * then the screen pops. Focus events from the view model pick one of four focus requesters, and a
 * token left on the current back stack entry starts a membership update once on entry.
 */
package app.login3

import app.viewmodel.AddressFormViewModel as AddressBookViewModel
import app.address.AddressForm as AddressScreen
import analytics.trackPageView
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import buttons.ButtonStyle as ButtonType
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipUpdateRequest
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import components.AlertCard
import app.ui.AppScaffold
import app.ui.AppTopBar
import app.ui.LoadingDialog
import app.ui.TypedButton
import app.ui.TopBarType
import theme.isDarkTheme as showHeaderDivider
import app.editaddress.EditAddressState2
import kotlinx.coroutines.launch
import app.session.SessionHandler as AddressLookup
import enrollment2.CompleteMembershipState as CompleteMembershipUpdateState
import onboarding4.OnboardingViewModel
import spacers.VerticalSpacer
import app.ui.theme2.AppTheme
import app.ui.theme2.AppColors.Companion.HeaderDividerDark as HeaderDividerColor
import app.support.AppConfig
import app.support.AutomationStrings

/**
 * Loading is checked first, so a state with both loading and error set shows only the dialog.
 * Success needs responseCode exactly 0; a null response or any other code shows nothing.
 */
@Composable
fun showMembershipUpdateState(
    state: CompleteMembershipUpdateState,
    context: Context,
    showSnackBar: (message: String, snackbarDuration: SnackbarDuration, delayedTrack: String?) -> Unit,
    viewModel: OnboardingViewModel,
    navController: NavController,
    model: PreferencesDataModel?
) {
    if (state.loading) {
        LoadingDialog(onDismiss = { })
    } else if (state.error) {
        // Keyed on Unit, the failure message shows once while this branch stays in composition. If
        // the state leaves error and later returns to it, the effect starts again.
        LaunchedEffect(Unit) {
            showFailureToast(context, state, showSnackBar)
        }
    } else {
        // stringResource is composable, so the text is read here even when the code below turns
        // out not to be 0.
        val successMessage = stringResource(id = 2131822629)
        if (state.completeMembershipResponse?.responseCode == 0) {
            // Hands the membership with its changed address back to the screen underneath, under
            // "preferences", before popping.
            navController.previousBackStackEntry?.savedStateHandle?.set("preferences", viewModel.applyDeliveryAddress(model))
            LaunchedEffect(Unit) {
                showSnackBar(successMessage, SnackbarDuration.Short, null)
                // clearData runs after the snackbar call and before the pop, so the view model's
                // state is reset before the previous screen resumes.
                viewModel.clearData()
                navController.popBackStack()
            }
        }
    }
}

/**
 * Handles the edit-address result in the same way, with two extra branches. The error code "1028A"
 * goes to the form as an error on the first street line instead of a message. A success response
 * that carries options goes to handleEnrollmentChoice instead of popping.
 */
@Composable
fun showEditAddressState(
    state: EditAddressState2,
    context: Context,
    showSnackBar: (message: String, snackbarDuration: SnackbarDuration, delayedTrack: String?) -> Unit,
    navController: NavController,
    viewModel: OnboardingViewModel,
    model: PreferencesDataModel?,
    address: AddressBookViewModel
) {

    if (state.loading) {
        LoadingDialog(onDismiss = { })
    } else if (state.error) {
        // Both form calls run in composition, so they repeat on each recomposition while this
        // error state lasts.
        if (state.errorCode == "1028A") {
            address.onStreetAddress1Error(state.errorCode)
            address.setResponseErrorCode(state.errorCode)
        } else {
            LaunchedEffect(Unit) {
                showEditAddressFailure(context, state, showSnackBar)
            }
        }

    } else {
        val successMessage = stringResource(id = 2131822629)

        // A null response or a null result skips both branches and shows nothing.
        if (state.editAddressResponse?.result != null) {
            val options = state.editAddressResponse.options

            // hasOptions must be exactly true, so null counts as false. The non-empty check
            // matters because handleEnrollmentChoice reads options[0], which would throw on an
            // empty list.
            if (state.editAddressResponse.hasOptions == true && options != null && options.isNotEmpty()) {
                // Arguments are positional: the response's enrollmentId fills the enrollmentNumber
                // parameter, and the model's enrollmentNumber fills the parameter named firstName.
                handleEnrollmentChoice(
                    navController, state.editAddressResponse.options, viewModel,
                    state.editAddressResponse.enrollmentId,
                    model?.getEnrollmentsInfoResponse?.enrollmentNumber
                )
            } else {
                // The success message is read in composition because stringResource cannot be
                // called inside the effect; the effect only shows it, then hands the changed
                // membership back and pops.
                LaunchedEffect(Unit) {
                    showSnackBar(successMessage, SnackbarDuration.Short, null)
                    // Unlike the membership path, here the hand-back happens inside the effect,
                    // once, after the snackbar call.
                    navController.previousBackStackEntry?.savedStateHandle?.set("preferences", viewModel.applyDeliveryAddress(model))
                    navController.popBackStack()
                }
            }
        }
    }
}

/**
 * Top bar whose back action pops the back stack. The title and its automation text both come from
 * the same string resource.
 */
@Composable
fun ShowHeader(navController: NavController) {
    Column(modifier = k_2.c(Modifier)) {
        val icon = painterResource(id = 2131231331)
        val title = stringResource(id = 2131822692)
        val titleAutomationText = stringResource(id = 2131822692)
        val subtitle = stringResource(id = 2131821144)
        val backLabel = stringResource(id = 2131821145)
        val backAutomationText = stringResource(id = 2131822661)
        AppTopBar(
            subtitle, titleAutomationText, "", icon, title, "", TopBarType.DEFAULT, false, null,
            { navController.popBackStack() },
            backLabel, backAutomationText
        )
        // The divider is drawn only when showHeaderDivider() returns true, in the fixed header
        // colour.
        if (showHeaderDivider()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(id = 2131166000),
                color = HeaderDividerColor
            )
        }
    }
}

@Composable
fun editAddressScreen(navController: NavController,
                      viewModel: OnboardingViewModel,
                      showSnackBar: (message: String, snackbarDuration: SnackbarDuration, delayedTrack: String?) -> Unit,
                      model: PreferencesDataModel?,
                      address: AddressBookViewModel,
                      addressLookup: AddressLookup) {
    // focusEvents carries field indexes. They are collected below only while the lifecycle is
    // active.
    val focusEvents = viewModel.focusEvents
    DisposableEffect(Unit) {
        onDispose { }
    }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val firstFocusRequester = remember { FocusRequester() }
    val secondFocusRequester = remember { FocusRequester() }
    val thirdFocusRequester = remember { FocusRequester() }
    val fourthFocusRequester = remember { FocusRequester() }
    // Remembered on the flow and the owner, so recomposition reuses the same lifecycle-bound flow.
    // flowWithLifecycle stops collecting below STARTED and resumes when the owner returns to it.
    val lifecycleFocusEvents = remember(focusEvents, lifecycleOwner) {
        focusEvents.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    val saveRequested = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Reading .value here subscribes this composable, so any state change recomposes it and runs
    // the show* helpers again.
    val editAddressState = viewModel.uiState.value
    val membershipUpdateState = viewModel.addressState.value
    // The key includes the trailing question mark. The value is null when the previous screen left
    // nothing under that exact key.
    val enrollmentToken = navController.currentBackStackEntry?.savedStateHandle?.get<String>("kbqEnrollmentToken?")

    LaunchedEffect(Unit) {
        // Indexes 0 to 3 focus the four requesters in order. Any other value, for example -1 or 4,
        // clears focus and hides the keyboard.
        lifecycleFocusEvents.collect { fieldIndex ->
            when (fieldIndex) {
                0 -> firstFocusRequester.requestFocus()
                1 -> secondFocusRequester.requestFocus()
                2 -> thirdFocusRequester.requestFocus()
                3 -> fourthFocusRequester.requestFocus()
                else -> {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            }
        }
    }
    // A token handed over by the previous screen completes the membership update
    LaunchedEffect(Unit) {
        // A null or empty token skips the call. The request is always built with an empty first
        // argument and the same three codes.
        if (!enrollmentToken.isNullOrEmpty()) {
            val request = CompleteMembershipUpdateRequest("", arrayListOf("04", "05", "12"))
            viewModel.completeMembershipUpdate(request, enrollmentToken)
        }
    }
    // Runs once when the screen enters composition, using the user data value at that moment.
    LaunchedEffect(Unit) {
        trackPageView(
            viewModel.userData.value,
            "Profile Menu (known): Membership Details - Edit Name & Address Page"
        )
    }

    AppScaffold(topBar = { ShowHeader(navController) }) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // weight(1f) gives the scrolling area all the height left over, which keeps
            // showEnrollmentNotice pinned below it.
            Box(modifier = Modifier.weight(1f)) {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = AppTheme.dimens.screenPadding, vertical = AppTheme.dimens.screenPadding)
                ) {
                    // Both state handlers are called on every composition; each decides from its
                    // own state whether to draw or act.
                    showEditAddressState(editAddressState, context, showSnackBar, navController, viewModel, model, address)
                    val userDataPreference = viewModel.userData
                    showMembershipUpdateState(membershipUpdateState, context, showSnackBar, viewModel, navController, model)
                    VerticalSpacer()
                    // When the model, its enrollment info or its address is null, the country
                    // falls back to "US" and the address to an empty DeliveryAddress(). clearData
                    // is passed as one callback and an empty lambda as the other.
                    AddressScreen(navController, address, model?.getEnrollmentsInfoResponse?.deliveryAddress?.country ?: "US", addressLookup, model?.getEnrollmentsInfoResponse?.deliveryAddress ?: DeliveryAddress(), userDataPreference, "FROM_EDIT_ADDRESS", { viewModel.clearData() }, {})
                    Box(
                        modifier = Modifier
                            .lanvoTroWhitelist()
                            .padding(
                                top = dimensionResource(id = 2131165390),
                                start = dimensionResource(id = 2131165318),
                                end = dimensionResource(id = 2131165318)
                            )
                    ) {
                        // On click, saveRequested is set first, then the view model is asked to
                        // update the address from the model and the form's view model.
                        SaveAddressSection(navController, Modifier.align(Alignment.BottomCenter), userDataPreference.value) {
                            saveRequested.value = true
                            viewModel.updateMembershipAddress(model, address)
                        }
                    }
                }
            }
            // Placed outside the scroll area, so the alert stays in view while the form scrolls.
            showEnrollmentNotice(viewModel)
        }
    }

}

/**
 * The automation strings are built on every composition, even when the alert is hidden. The card
 * appears only while accountAlertVisible is true, and its trailing callback calls clearData.
 */
@Composable
fun showEnrollmentNotice(viewModel: OnboardingViewModel,
                         ) {
    val titleAutomationText = AutomationStrings.joinWithUnderscore(stringResource(id = 2131823600))
    val subtitleAutomationText = AutomationStrings.joinWithUnderscore(stringResource(id = 2131822926))
    val emptyAutomationText = AutomationStrings.joinWithUnderscore("")
    if (viewModel.accountAlertVisible.value) {
        AlertCard(
                title = stringResource(id = 2131823600),
                subtitle = stringResource(id = 2131822926),
                titleAutomationText,
                subtitleAutomationText,
                emptyAutomationText,
                AutomationStrings.appendSuffix(stringResource(id = 2131826806), stringResource(id = 2131826271)),
                AutomationStrings.appendSuffix(stringResource(id = 2131822478), stringResource(id = 2131826271)),
                AutomationStrings.appendSuffix(stringResource(id = 2131826801), stringResource(id = 2131826242))
            ) { viewModel.clearData()
            }
    }
}

/**
 * Only options[0] is checked, so callers must pass a non-empty list. A match on
 * ACCOUNT_MISMATCH_OPTION switches the view model back to editing and clears data. Any other first
 * option saves the selected enrollment once, through an effect.
 */
@Composable
fun handleEnrollmentChoice(
    navController: NavController,
    options: List<String>,
    viewModel: OnboardingViewModel,
    enrollmentNumber: String,
    firstName: String?
) {
    if (options[0] == AppConfig.ACCOUNT_MISMATCH_OPTION) {
        // These two calls run in composition rather than in an effect, so a recomposition with the
        // same options repeats them.
        viewModel.mutableEditing.value = true
        viewModel.clearData()
    } else {
        LaunchedEffect(Unit) {
            viewModel.saveSelectedEnrollment(navController, options, enrollmentNumber, firstName)
        }
    }
}

/**
 * The caller's modifier is applied to the column and again to both the button and the note text.
 */
@Composable
fun SaveAddressSection(
    navController: NavController,
    modifier: Modifier,
        userDataPreference: UserDataPreference,
        onEditAddressSaveClicked: () -> Unit,
){
    val buttonAutomationText = AutomationStrings.joinWithUnderscore(stringResource(id = 2131825440))
    val noteAutomationText = AutomationStrings.joinWithUnderscore(stringResource(id = 2131821261))
    // Tracking runs in a scope tied to this composable, so the click does not wait for it. If the
    // section leaves composition, the scope is cancelled and unfinished tracking stops.
    val scope = rememberCoroutineScope()
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
      TypedButton(
          modifier = modifier
              .heightIn(min = dimensionResource(id = 2131165962))
              .testTag(AutomationStrings.appendSuffix(stringResource(id = 2131825449), stringResource(id = 2131826242))),
          text = stringResource(id = 2131825445),
          type = ButtonType.FILLED,
          icon = painterResource(id = 2131231406),
          automationId = buttonAutomationText,
          iconTestTag = AutomationStrings.appendSuffix(stringResource(id = 2131825449), stringResource(id = 2131826252)),
          textAutomationId = AutomationStrings.appendSuffix(stringResource(id = 2131825449), stringResource(id = 2131826254)),
          onClick = {
              scope.launch {
                  // The save callback below runs right after this launch, without waiting for
                  // tracking to finish.
                  trackSaveAddressClick(userDataPreference)
              }
              onEditAddressSaveClicked()
          }
      )

        Text(
            text = stringResource(id = 2131821261),
            modifier = modifier
                .padding(top = dimensionResource(id = 2131165379))
                .clickable {
                    // Uses the userDataPreference captured when this section was composed.
                    openAccountProfile(navController, userDataPreference)
                }
                .semantics(mergeDescendants = false) {
                    // Screen readers get the joined automation string here rather than the visible
                    // note text.
                    contentDescription = noteAutomationText
                }
                .testTag(AutomationStrings.appendSuffix(stringResource(id = 2131821264), stringResource(id = 2131826242))),
            style = MaterialTheme.typography.titleMedium.copy(
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center
            )
        )
    }
}
