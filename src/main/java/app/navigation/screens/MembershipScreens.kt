package app.navigation.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.callbacks2.renderAddEmailScreen
import com.galberio.mobile.android.util.SourceScreenName
import membership.emailedit.EmailEditViewModel
import membership.emailedit.PhoneNumberViewModel
import app.callbacks2.PhoneEnrollmentScreen
import app.enrollment2.LocationNicknameViewModel
import app.enrollment2.NameEditViewModel
import app.membership3.EditFullNameScreenContent
import enrollment2.MembershipUpdateAction
import app.membership3.EditLocationContent
import app.sysator.PreferenceViewModel
import app.compose.state.HouseholdMemberSaveHandler
import app.compose.state.ResetFlowStateAction
import app.household.HouseholdMemberViewModel
import app.address6.CredentialsHandler
import app.household3.HouseholdScreen
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.userprefernce.model.HouseholdMember
import household.edit.EditHouseHoldMemberUserState
import household.edit.HouseholdDefaults
import household.edit.HouseholdMemberEditEvents
import household.edit.HouseholdMemberInitialValue
import household.edit.StateHolder
import household.edit.SuffixListState
import household.edit.UpdateHouseHoldMemberState
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import components.TopBar
import app.autorenew.AutoRenewScreen
import app.membership.autorenewal.AutoRenewalViewModel
import app.account.ui.ActivationScreen
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.preferences.quatetor.responses.GetEmailResponse
import melnovo.QuateTorViewModel
import quatetor.QuateTorState
import quatetor.QuateTorSuccessState
import app.account.ui.AccountScreens
import app.account.ui.CopyToClipboardAction
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.login3.editAddressScreen
import app.session.SessionHandler
import app.viewmodel.AddressFormViewModel
import com.galberio.mobile.android.core.datastore.DataStoreManager
import onboarding4.OnboardingViewModel
import addaddress.AddAddressInitialValue
import addaddress.AddAddressUserState
import app.belnenia.AddAddressViewModel
import app.ui2.NameAddressScreen
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse

/**
 * The membership details (MembershipDetailsDestination.MembershipDetailsScreen): the membership
 * that the service holds for the signed-in member, read again each time the screen shows (so an
 * edit made on a screen above it shows on return): its name, address and location nickname (with
 * its edit link), its household members (each opening in the household editor, with a link that
 * adds one), emails and phone numbers, and its renewal. The preferences
 * screen that opens it leaves the membership it shows under "preferences" on its own entry; that
 * one names the enrollment and shows until the service answers.
 */
@Composable
fun MembershipDetailsScreen(navController: NavHostController, context: Context, showSnackBar: (String, SnackbarDuration, String) -> Unit) {
    val viewModel = hiltViewModel<PreferenceViewModel>()
    val passed = remember { navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences") }
    LaunchedEffect(Unit) {
        val info = passed?.getEnrollmentsInfoResponse
        val result = viewModel.fetchEnrollmentStatus(info?.enrollmentNumber.orEmpty(), info?.token.orEmpty())
        if (result is Resource.Error) showSnackBar(context.getString(R.string.error), SnackbarDuration.Short, "")
        viewModel.applyPreferencesUpdate(result?.data ?: passed, false)
    }
    val model = viewModel.detailsState.value.response ?: passed
    val info = model?.getEnrollmentsInfoResponse
    Column(Modifier.fillMaxSize()) {
        TopBar(title = stringResource(R.string.membership_details_title), onBackClick = { navController.navigateUp() }, showBackButton = true)
        if (info == null) return@Column
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            // The name with its variations below it; the link opens the full name's editor as the
            // preferences screen's membership card does, flagged as coming from the details.
            val name = info.primaryName
            val fullNameTitle = stringResource(R.string.full_name)
            DetailsSection(fullNameTitle, listOf(listOf(name.firstName, name.middleInitial, name.lastName, name.suffix)
                .filterNot { it.isNullOrBlank() }.joinToString(" ")) + name.nicknames.orEmpty(), stringResource(R.string.editFullName)) {
                navController.currentBackStackEntry?.savedStateHandle?.set("preferences", model)
                navController.currentBackStackEntry?.savedStateHandle?.set("fromMemberShipDetail", true)
                navController.currentBackStackEntry?.savedStateHandle?.set("headerAddEdit", fullNameTitle)
                navController.navigate(MembershipDetailsDestination.EditFullNameScreen)
            }
            val address = info.deliveryAddress
            DetailsSection(stringResource(R.string.address), listOf(address.addressLine1, address.addressLine2,
                listOf(address.city, address.state, address.postalCode).filterNot { it.isNullOrBlank() }.joinToString(", "))
                .filterNot { it.isNullOrBlank() }.map { it.orEmpty() }, stringResource(R.string.editAddress)) {
                // As the preferences screen's membership rows open the address editor
                // (preferences.ui.MembershipClickAction), with the member's profile name.
                navController.currentBackStackEntry?.savedStateHandle?.set("preferences", model)
                // A membership that holds no address yet gets one added instead
                if (address.addressLine1.isNullOrBlank()) viewModel.navigateToAddAddress(navController)
                else navController.navigate(MembershipDetailsDestination.EditAddressScreen(viewModel.fetchProfileName().orEmpty()))
            }
            // The editor reads the membership from this entry, as the preferences screen hands it here.
            DetailsSection(stringResource(R.string.location_nickname_title), listOf(info.enrollmentDescription), stringResource(R.string.editNickName)) {
                navController.currentBackStackEntry?.savedStateHandle?.set("preferences", model)
                navController.navigate(MembershipDetailsDestination.EditLocationNicknameScreen)
            }
            // The household editor reads the membership and its members from this entry, as the
            // preferences screen's household card hands them on: a member clicked opens in it, the
            // link adds one.
            val members = info.householdMembers.orEmpty()
            fun openHousehold(screen: MembershipDetailsDestination.AddEditHouseholdMemberScreen) {
                navController.currentBackStackEntry?.savedStateHandle?.set("preferences", model)
                navController.currentBackStackEntry?.savedStateHandle?.set("householdmemberlist", members)
                navController.navigate(screen)
            }
            DetailsSection(stringResource(R.string.lbl_household_members),
                members.map { listOf(it.firstName, it.middleInitial, it.lastName, it.suffix).filterNot { part -> part.isBlank() }.joinToString(" ") },
                stringResource(R.string.household_members_card_add_members_label),
                onLine = { line -> openHousehold(MembershipDetailsDestination.AddEditHouseholdMemberScreen(false, line)) }) {
                openHousehold(MembershipDetailsDestination.AddEditHouseholdMemberScreen(true, 0))
            }
            // The e-mail and phone editors read the membership from this entry too: each adds what
            // it is given, or edits the contact clicked, counted among the e-mails (type "02") or
            // the phone numbers (type "01").
            val contacts = info.matchingEntities.orEmpty().filter { it.entityValue != null }
            DetailsSection(stringResource(R.string.emails_and_phones_title), contacts.map { it.entityValue.orEmpty() },
                stringResource(R.string.add_email_address), onLine = { line ->
                    if (contacts[line].entityType == "02") {
                        navController.currentBackStackEntry?.savedStateHandle?.set("preferences", model)
                        navController.navigate(MembershipDetailsDestination.AddEditEmailScreen(
                            emailEntityIndex = contacts.take(line).count { it.entityType == "02" }))
                    } else if (contacts[line].entityType == "01") {
                        navController.currentBackStackEntry?.savedStateHandle?.set("preferences", model)
                        navController.navigate(MembershipDetailsDestination.AddEditPhoneNumberScreen(
                            phoneEntityIndex = contacts.take(line).count { it.entityType == "01" }))
                    }
                }) {
                navController.currentBackStackEntry?.savedStateHandle?.set("preferences", model)
                navController.navigate(MembershipDetailsDestination.AddEditEmailScreen(isAddEmailScreen = true, sourceScreenName = SourceScreenName.ADD_EMAIL.name))
            }
            Text(stringResource(R.string.add_phone_number), modifier = Modifier.clickable {
                navController.currentBackStackEntry?.savedStateHandle?.set("preferences", model)
                navController.navigate(MembershipDetailsDestination.AddEditPhoneNumberScreen(isAddPhoneScreen = true))
            }, style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline))
            // The renewal opens the auto-renewal screen on this membership, as the details' renew
            // action (preferences.ui.NavigationActionLambda kind 0) hands it on.
            Text(stringResource(if (info.autoRenewal) R.string.membership_renews_on else R.string.membership_expires_on, info.expirationDate),
                modifier = Modifier.padding(top = 16.dp).clickable {
                    navController.currentBackStackEntry?.savedStateHandle?.set("preferences", model)
                    navController.navigate(MembershipDetailsDestination.MembershipAutoRenewalScreen(autoRenewalStatus = info.autoRenewal, expirationDate = info.expirationDate))
                }, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * One section of the details: its title, its lines (each opening its own editor through [onLine],
 * if given) and the link that edits it, if it has one.
 */
@Composable
private fun DetailsSection(title: String, lines: List<String>, action: String?, onLine: ((Int) -> Unit)? = null, onAction: (String) -> Unit) {
    Column(Modifier.padding(vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        lines.forEachIndexed { line, text ->
            Text(text, modifier = if (onLine == null) Modifier else Modifier.clickable { onLine(line) }, style = MaterialTheme.typography.bodyMedium)
        }
        if (action != null) {
            Text(action, modifier = Modifier.padding(top = 4.dp).clickable { onAction(action) },
                style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline))
        }
        HorizontalDivider(Modifier.padding(top = 8.dp))
    }
}

/**
 * The full name's editor (MembershipDetailsDestination.EditFullNameScreen): the name variations of
 * the membership's member, saved with the name the membership holds; the screen below leaves
 * whether it is the membership details ("fromMemberShipDetail") and the title ("headerAddEdit") on
 * its entry.
 */
@Composable
fun EditFullNameRoute(navController: NavHostController, context: Context, showSnackBar: (String, SnackbarDuration, String) -> Unit) {
    val viewModel = hiltViewModel<NameEditViewModel>()
    val previous = remember { navController.previousBackStackEntry?.savedStateHandle }
    EditFullNameScreenContent(
        onSaveClicked = { variations -> viewModel.handleAction(MembershipUpdateAction.SaveFullNameDetails(viewModel.firstName.value.value, variations)) },
        navController = navController,
        fromMembershipDetail = previous?.get<Boolean>("fromMemberShipDetail"),
        viewModel = viewModel,
        context = context,
        title = previous?.get<String>("headerAddEdit"),
        showSnackBar = showSnackBar,
    )
}

/**
 * The membership's address editor (MembershipDetailsDestination.EditAddressScreen), on the
 * membership that the details left under "preferences" on their entry: the address form filled
 * with its delivery address, saved on the enrollment (onboarding4.OnboardingViewModel); the form's
 * popup logs out through the session.
 */
@Composable
fun EditAddressRoute(entry: NavBackStackEntry, navController: NavController, showSnackBar: (String, SnackbarDuration, String) -> Unit) {
    val viewModel = hiltViewModel<OnboardingViewModel>()
    val address = hiltViewModel<AddressFormViewModel>()
    val model = remember { navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences") }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val session = remember { SessionHandler(scope, DataStoreManager(context)) }
    editAddressScreen(navController, viewModel, { message, duration, type -> showSnackBar(message, duration, type.orEmpty()) }, model, address, session)
}

/**
 * The membership's address added (MembershipDetailsDestination.AddAddressScreen): the sign-up's
 * name-and-address form, on the membership that the details screen left under "preferences" on
 * its entry and the enrollment, member and token that the route names.
 */
@Composable
fun AddAddressRoute(entry: NavBackStackEntry, navController: NavController, showSnackBar: (String, SnackbarDuration, String) -> Unit) {
    val route = remember { entry.toRoute<MembershipDetailsDestination.AddAddressScreen>() }
    val viewModel = hiltViewModel<AddAddressViewModel>()
    val model = remember { navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences") }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val session = remember { SessionHandler(scope, DataStoreManager(context)) }
    val state = remember {
        val name = route.fullName.trim().split(" ").filter { it.isNotEmpty() }
        AddAddressUserState(
            addAddressInitialValue = AddAddressInitialValue(
                firstName = name.firstOrNull().orEmpty(), lastName = name.drop(1).joinToString(" "), email = route.emailAddress,
                fullName = route.fullName, auth = route.authenticationToken, enrollmentNo = route.enrollmentNumber,
                userEmail = route.emailAddress, trackingNumber = route.trackingNumber, selectedDeliveryLocation = route.deliveryLocation,
                nameAddressToken = route.enrollmentToken, addressComeFrom = route.addressComeFrom, navigateToHome = route.navigateToHome
            ),
            addAddressState = viewModel.addressFormResponse,
            preferencesResponse = viewModel.preferencesDataState, belneNiaState = viewModel.addressResponse,
            completeNameAddressState = viewModel.completeNameAddressResponse, termsServiceConditionState = viewModel.updateServiceTermsResponse,
            startUpState = viewModel.uiState2, trackingState = viewModel.dialogState, showError = viewModel.errorVisible,
            streetAddress1Error = viewModel.streetError, cityError = viewModel.cityError, zipCodeError = viewModel.zipCodeError,
            userDataPreference = viewModel.userPreferenceState
        )
    }
    NameAddressScreen(navController as NavHostController, state, viewModel, session, model?.getEnrollmentsInfoResponse?.deliveryAddress,
        route.emailEligible, route.enrollmentToken, showSnackBar)
}

/**
 * The location nickname's editor (MembershipDetailsDestination.EditLocationNicknameScreen), on the
 * membership that the details screen left under "preferences" on its entry before opening it.
 */
@Composable
fun EditLocationNicknameRoute(navController: NavHostController, showSnackBar: (String, SnackbarDuration, String) -> Unit) {
    val viewModel = hiltViewModel<LocationNicknameViewModel>()
    val preferenceViewModel = hiltViewModel<PreferenceViewModel>()
    val model = remember { navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences") }
    EditLocationContent(navController, viewModel, preferenceViewModel, model, showSnackBar)
}

/**
 * The e-mail editor (MembershipDetailsDestination.AddEditEmailScreen): adds an address, or edits
 * the one at emailEntityIndex among the membership's e-mails, on the membership that the screen
 * below left under "preferences" on its entry. The source screen named in the route decides
 * whether it adds (ADD_EMAIL, ADD_EMAIL_PROFILE) or edits, and where a saved change returns to;
 * with none named, the route's isAddEmailScreen decides (any other source edits).
 */
@Composable
fun AddEditEmailRoute(entry: NavBackStackEntry, navController: NavController, showSnackBar: (String, SnackbarDuration, String) -> Unit) {
    val args = remember(entry) { entry.toRoute<MembershipDetailsDestination.AddEditEmailScreen>() }
    val viewModel = hiltViewModel<EmailEditViewModel>()
    val model = remember { navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences") }
    val source = SourceScreenName.entries.firstOrNull { it.name == args.sourceScreenName }
        ?: if (args.isAddEmailScreen) SourceScreenName.ADD_EMAIL else SourceScreenName.HOME
    renderAddEmailScreen(viewModel, navController, model, showSnackBar, source, args.emailEntityIndex)
}

/**
 * The phone number editor (MembershipDetailsDestination.AddEditPhoneNumberScreen): adds a number
 * (isAddPhoneScreen), or edits the one at phoneEntityIndex among the membership's phone numbers,
 * on the membership that the screen below left under "preferences" on its entry.
 */
@Composable
fun AddEditPhoneNumberRoute(entry: NavBackStackEntry, navController: NavController, showSnackBar: (String, SnackbarDuration, String) -> Unit) {
    val args = remember(entry) { entry.toRoute<MembershipDetailsDestination.AddEditPhoneNumberScreen>() }
    val viewModel = hiltViewModel<PhoneNumberViewModel>()
    val model = remember { navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences") }
    // The screen's flag selects no stored number when set: the add form.
    PhoneEnrollmentScreen(model, navController, viewModel, showSnackBar, args.isAddPhoneScreen, args.phoneEntityIndex)
}

/**
 * The household member editor (MembershipDetailsDestination.AddEditHouseholdMemberScreen): adds a
 * member (isAddMemberScreen) or edits or removes the one at memberIndex, among the members that the
 * screen below left under "householdmemberlist" on its entry, with the membership it left under
 * "preferences". A save or a removal sends the whole list, as the view model rebuilds it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AddEditHouseholdMemberRoute(entry: NavBackStackEntry, navController: NavHostController, showSnackBar: (String, SnackbarDuration, String) -> Unit) {
    val args = remember(entry) { entry.toRoute<MembershipDetailsDestination.AddEditHouseholdMemberScreen>() }
    val viewModel = hiltViewModel<HouseholdMemberViewModel>()
    val model = remember { navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences") }
    val initialValues = remember {
        navController.previousBackStackEntry?.savedStateHandle?.get<List<HouseholdMember>>("householdmemberlist").orEmpty()
            .mapIndexed { index, it -> HouseholdMemberInitialValue(it.firstName, it.lastName, it.middleInitial, it.nicknames ?: ArrayList(), index, it.dob, it.verified, it.suffix) }
    }
    val showRemoveConfirmationAlert = remember { mutableStateOf(false) }
    val state = EditHouseHoldMemberUserState(
        initialValue = initialValues.getOrNull(args.memberIndex).takeUnless { args.isAddMemberScreen } ?: HouseholdMemberInitialValue(),
        firstNameErrorState = viewModel.isSaveEnabled,
        lastNameErrorState = viewModel.isDeleteEnabled,
        enrollmentNumber = model?.getEnrollmentsInfoResponse?.enrollmentNumber.orEmpty(),
        userDataPreference = viewModel.userPreference.value,
        suffixes = viewModel.memberList.value as StateHolder<SuffixListState>,
        updateHouseHoldMemberState = viewModel.enrollment.value as StateHolder<UpdateHouseHoldMemberState>,
        completeHouseHoldMemberState = viewModel.optIn.value as StateHolder<HouseholdDefaults>,
        showRemoveConfirmationAlert = showRemoveConfirmationAlert,
    )
    val updater = PreferencesLoader(model, state, navController, viewModel)
    state.editHouseHoldMemberListUpdater = { updater.invoke() }
    val events = HouseholdMemberEditEvents(
        initialValuesList = initialValues,
        submitHouseHoldMemberInfo = remember(viewModel) { HouseholdMemberSaveHandler(viewModel) },
        resetHouseHoldState = remember(viewModel) { ResetFlowStateAction(viewModel).let { reset -> { reset.invoke(); Unit } } },
        toggleConfirmationDialog = { showRemoveConfirmationAlert.value = it },
        removeHouseHoldMember = remember(viewModel) {
            CredentialsHandler(viewModel, 1).let { remove -> { members: List<HouseholdMemberInitialValue>, index: Int, enrollmentNumber: String -> remove(members, index, enrollmentNumber); Unit } }
        },
    )
    HouseholdScreen(navController, args.isAddMemberScreen, args.memberIndex, entry.savedStateHandle.get<String>("kbqEnrollmentToken?").orEmpty(),
        { message, duration, action -> showSnackBar(message, duration ?: SnackbarDuration.Short, action.orEmpty()) }, state, events)
}

/**
 * The auto-renewal screen (MembershipDetailsDestination.MembershipAutoRenewalScreen): turns the
 * renewal of the membership that the screen below left under "preferences" on (its continue
 * button) or off (its link), with the expiration date the route carries.
 */
@Composable
fun MembershipAutoRenewalRoute(entry: NavBackStackEntry, navController: NavHostController, showSnackBar: (String, SnackbarDuration, String) -> Unit) {
    val args = remember(entry) { entry.toRoute<MembershipDetailsDestination.MembershipAutoRenewalScreen>() }
    val viewModel = hiltViewModel<AutoRenewalViewModel>()
    val model = remember { navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences") } ?: return
    remember(model) { viewModel.membership = model }
    AutoRenewScreen(navController, { message, duration, action -> showSnackBar(message, duration, action.orEmpty()) }, viewModel, model, args.expirationDate)
}

/**
 * Another of the member's memberships chosen (MembershipDetailsDestination.SelectAnotherMembershipScreen,
 * as the profile's "select another membership" opens it): the memberships the sign-in saved, each
 * by its location nickname and address; the one clicked opens its details, handed on under
 * "preferences" as the profile's membership card hands on the current one.
 */
@Composable
fun SelectAnotherMembershipRoute(navController: NavHostController) {
    val viewModel = hiltViewModel<PreferenceViewModel>()
    Column(Modifier.fillMaxSize()) {
        TopBar(title = stringResource(R.string.enrollment_label), onBackClick = { navController.navigateUp() }, showBackButton = true)
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            viewModel.enrollmentResponses.value.forEach { enrollment ->
                val address = enrollment.deliveryAddress
                DetailsSection(enrollment.enrollmentDescription.ifBlank { enrollment.enrollmentNumber },
                    listOf(listOf(address.addressLine1, address.city, address.state).filterNot { it.isNullOrBlank() }.joinToString(", ")),
                    null, onLine = { open(navController, enrollment.enrollmentNumber, enrollment.token) }) {}
            }
        }
    }
}

/** Opens the details of the membership [number], named by its [token], as the membership card does. */
private fun open(navController: NavHostController, number: String, token: String) {
    navController.currentBackStackEntry?.savedStateHandle?.set("preferences",
        PreferencesDataModel(getEnrollmentsInfoResponse = GetEnrollmentsInfoResponse(enrollmentNumber = number, token = token)))
    navController.navigate(MembershipDetailsDestination.MembershipDetailsScreen)
}

/**
 * The membership's upgrade, renewal or new membership confirmed
 * (MembershipDetailsDestination.UpgradeMembershipSuccessScreen): the member named in the route
 * welcomed, with the upgrade's message for a premium one; continuing goes home for a member still
 * coming in (isFromOnboarding), else back to the screen below.
 */
@Composable
fun UpgradeMembershipSuccessRoute(entry: NavBackStackEntry, navController: NavController, showSnackBar: (String, SnackbarDuration, String) -> Unit) {
    val args = remember(entry) { entry.toRoute<MembershipDetailsDestination.UpgradeMembershipSuccessScreen>() }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.premiumupgrade_confirmation_screen_welcome_to_ups_full, args.username), style = MaterialTheme.typography.titleLarge)
        if (args.isPremium) Text(stringResource(R.string.upgrade_success_text), Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium)
        Button(onClick = {
            if (args.isFromOnboarding) navController.navigate(HomeDestination.HomeRoute) { popUpTo(0) }
            else navController.popBackStack()
        }, modifier = Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.continue_text_string)) }
    }
}

/**
 * Recovering the membership's e-mail (MembershipDetailsDestination.QuateTorEmailScreen): the
 * membership that the e-mail lookup found comes as JSON in the route; the e-mail typed is checked
 * against its e-mail and an activation code is asked for, which the PIN screen then takes.
 */
@Composable
fun QuateTorEmailRoute(entry: NavBackStackEntry, navController: NavController, showSnackBar: (String, SnackbarDuration, String) -> Unit) {
    val viewModel = hiltViewModel<QuateTorViewModel>()
    val state = remember(viewModel) {
        val json = entry.toRoute<MembershipDetailsDestination.QuateTorEmailScreen>().getEmailResponse
        QuateTorState(
            emailInput = viewModel.userEmail,
            onEmailChange = { viewModel.userEmail.value = InputWrapper(it) },
            toggleError = { shown -> if (!shown) viewModel.userEmail.value = viewModel.userEmail.value.copy(errorId = null) },
            displayInputErrors = { id -> viewModel.userEmail.value = viewModel.userEmail.value.copy(errorId = id) },
            userDataPreference = viewModel.preferenceState,
            membershipResponse = if (json.isNullOrEmpty()) GetEmailResponse() else jacksonObjectMapper().readValue(json, GetEmailResponse::class.java),
            activationCodeState = viewModel.activationState,
            sendActivationCode = viewModel::sendActivationCode,
            resetApiState = viewModel::resetApiState,
        )
    }
    ActivationScreen(navController, showSnackBar, state)
}

/**
 * The membership's e-mail recovered (MembershipDetailsDestination.QuateTorEmailSuccessScreen): the
 * user ID that the PIN screen passes on, shown with its copy action; done goes back.
 */
@Composable
fun QuateTorEmailSuccessRoute(entry: NavBackStackEntry, navController: NavController, showSnackBar: (String, SnackbarDuration, String) -> Unit) {
    val viewModel = hiltViewModel<QuateTorViewModel>()
    val state = remember(viewModel) {
        QuateTorSuccessState(userName = mutableStateOf(entry.toRoute<MembershipDetailsDestination.QuateTorEmailSuccessScreen>().username.orEmpty()),
            userDataPreference = viewModel.preferenceState)
    }
    AccountScreens.showScaffold(navController, { context, scope, _ -> CopyToClipboardAction(context, scope, showSnackBar, state)() }, state)
}

