/*
 * Builds a Compose preferences screen whose data and flags all live in a PreferenceViewModel,
 * shown in a scaffold with two modal bottom sheets. PreferencesScreen starts the loads and back
 * handling, composes SysaTor and SysaTorAlert against the view model's instructions state, then
 * hands off to PreferencesScaffold. The scaffold uses login checks to choose between a
 * state-driven path (PreferencesStateContent to EnrollmentContent, then AddressBottomSheet or
 * PreferencesContent) and a bare PreferenceCard. It also shows a sheet whose body
 * BottomSheetContent picks by bottomSheetType. Flags such as isEditMode, showUpdateSuccess and
 * reloadRequired are read and reset during composition, so the order in which these composables
 * run matters.
 */
@file:JvmName("PreferencesScreenKt")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.preferences.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.analytics.logScreenView
import app.sysator.PreferenceViewModel
import app.emailalerts.preferences.PreferencesState
import app.emailalerts.preferences.InstructionsState
import app.support.LocaleConfig
import support.LocaleHelper
import app.support.accessibilityHeading
import app.support.accessibilityLabel
import components.TopBar as AppTopBar
import app.preferences.ui.ConfirmDialog
import app.ui.LoadingDialog
import app.ui.ThemedScaffoldHelper
import app.ui.theme2.AppColors.Companion.DividerColor
import app.ui.util.isLargeScreen
import app.ui2.AddressPrompt
import enrollment.PreferenceUpdateModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows the preference card when the enrollment already has a delivery address, and otherwise asks
 * for one by opening the sheet, but only when both login checks pass and verification is not
 * loading.
 */
@Composable
fun AddressBottomSheet(
    preferenceData: PreferencesDataModel,
    navController: NavController,
    viewModel: PreferenceViewModel,
    coroutineScope: CoroutineScope,
    bottomSheetState: SheetState,
    openBottomSheet: () -> Job,
    closeBottomSheet: () -> Job
) {
    val addressLine1 = preferenceData.getEnrollmentsInfoResponse.deliveryAddress.addressLine1
    // An empty first address line is treated the same as a null one, so either leads to the
    // add-address branch.
    if (addressLine1 != null && addressLine1.isNotEmpty()) {
        // Called directly during composition, so each recomposition of this branch launches
        // another hide coroutine through the caller's scope.
        closeBottomSheet()
        PreferenceCard(
            navController,
            true,
            preferenceData,
            coroutineScope,
            bottomSheetState,
            viewModel,
            openBottomSheet
        )
    } else if (viewModel.isLoading.value && viewModel.appDataPrefUtil.isLoggedInMyChoice() && !(viewModel.verificationState.value as PreferencesState).loading) {
        // Records ADD_ADDRESS as the pending address action in the view model before the sheet
        // opens.
        viewModel.addressAction.value = DeliveryPreferenceTarget.ADD_ADDRESS
        // Keyed on Unit, so the sheet is opened once while this branch stays composed rather than
        // on every recomposition.
        LaunchedEffect(Unit) {
            openBottomSheet()
        }
    }
}

/**
 * Renders the address prompt inside the sheet. Both callbacks hide the sheet, and only the first
 * one also navigates to the add-address screen.
 */
@Composable
fun AddressActionRow(
    viewModel: PreferenceViewModel,
    bottomSheetState: SheetState,
    navController: NavController,
    coroutineScope: CoroutineScope
) {
    Box(modifier = Modifier.defaultMinSize(minHeight = dimensionResource(2131166000))) {
        // When isLoggedInMyChoice is false the current address label is shown; otherwise an empty
        // string is passed.
        val address = if (!viewModel.appDataPrefUtil.isLoggedInMyChoice()) viewModel.addressLabel() else ""
        // The heading resource switches on the same login check as the address text above.
        val titleRes = if (!viewModel.appDataPrefUtil.isLoggedInMyChoice()) 2131820705 else 2131820810
        AddressPrompt(
            address,
            {
                // Hide is launched and not awaited, so the navigation below starts while the sheet
                // is still animating closed.
                coroutineScope.launch {
                    bottomSheetState.hide()
                }
                viewModel.navigateToAddAddress(navController)
            },
            {
                coroutineScope.launch {
                    bottomSheetState.hide()
                }
            },
            false,
            headingRes = titleRes
        )
    }
}

/**
 * Routes on enrollment status: "01" and "07" go to the address check, any other value (for example
 * "03") goes to PreferencesContent.
 */
@Composable
fun EnrollmentContent(
    preferenceData: PreferencesDataModel,
    navController: NavController,
    viewModel: PreferenceViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    bottomSheetState: SheetState,
    openBottomSheet: () -> Job,
    closeBottomSheet: () -> Job
) {
    // Coroutines started through this scope are cancelled when EnrollmentContent leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    if (preferenceData.getEnrollmentsInfoResponse.enrollmentStatus.equals("01") || preferenceData.getEnrollmentsInfoResponse.enrollmentStatus.equals(
            "07"
        )
    ) {
        AddressBottomSheet(
            preferenceData,
            navController,
            viewModel,
            coroutineScope,
            bottomSheetState,
            openBottomSheet,
            closeBottomSheet
        )
    } else {
        PreferencesContent(
            viewModel = viewModel,
            navController = navController,
            preferenceData = preferenceData,
            showSnackBar = showSnackBar
        )
    }
}

/**
 * Turns instructionsState into a loading dialog, an error snackbar, or, on success in edit mode,
 * an expanded sheet with the authorize-enrollment screen.
 */
@Composable
fun SysaTor(
    instructionsState: InstructionsState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavController,
    coroutineScope: CoroutineScope,
    modalBottomSheetState: SheetState,
    viewModel: PreferenceViewModel
) {
    val context = LocalContext.current
    when {
        // Both this and SysaTorAlert read the same state, so while loading two
        // LoadingDialogs are composed.
        instructionsState.loading -> LoadingDialog {}
        // LaunchedEffect(Unit) shows the error snackbar once each time this branch enters
        // composition. A later error arriving while the branch stays composed is not shown again.
        instructionsState.error -> {
            LaunchedEffect(Unit) {
                showSnackBar(
                    instructionsState.errorMessage ?: context.getString(2131825801),
                    SnackbarDuration.Short,
                    "error"
                )
            }
        }
        else -> {
            // PreferencesScreen composes SysaTor before SysaTorAlert, and both gate on this flag
            // and brineRenResponse. The reset below therefore decides which of them handles a
            // response.
            if (viewModel.isEditMode) {
                instructionsState.brineRenResponse?.let {
                    // Launched from composition, so the show runs for every composition in which
                    // the flag is still true.
                    coroutineScope.launch {
                        modalBottomSheetState.show()
                    }
                    viewModel.isEditMode = false
                    // Once the flag has been cleared, later compositions fail the check above and
                    // this screen is dropped. A null action from it is passed on as an empty
                    // string.
                    AuthorizeEnrollmentScreen(
                        it,
                        navController,
                        { text, duration, action -> showSnackBar(text, duration, action ?: "") },
                        stringResource(2131825801),
                        false
                    )
                }
            }
        }
    }
}

/**
 * Handles the same loading and error states as SysaTor with its own fallback message. On success
 * in edit mode it hides the sheet and then shows a success snackbar.
 */
@Composable
fun SysaTorAlert(
    instructionsState: InstructionsState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavController,
    bottomSheetState: SheetState,
    viewModel: PreferenceViewModel
) {
    val context = LocalContext.current
    when {
        instructionsState.loading -> LoadingDialog {}
        instructionsState.error -> {
            LaunchedEffect(Unit) {
                showSnackBar(
                    instructionsState.errorMessage ?: context.getString(2131825573),
                    SnackbarDuration.Short,
                    "error"
                )
            }
        }
        else -> {
            if (viewModel.isEditMode) {
                instructionsState.brineRenResponse?.let { response ->
                    val message = stringResource(2131825573)
                    viewModel.isEditMode = false
                    // hide suspends until the sheet has closed, so the success snackbar only
                    // appears after the sheet is gone.
                    LaunchedEffect(Unit) {
                        bottomSheetState.hide()
                        showSnackBar(message, SnackbarDuration.Short, "success")
                    }
                }
            }
        }
    }
}

/**
 * Builds the address-deletion confirmation with accessibility labels. Confirm asks the view model
 * to delete the address, cancel dismisses the dialog flag, and both then hide the confirmation
 * sheet.
 */
@Composable
fun ConfirmationDialog(
    bottomSheetState: SheetState,
    coroutineScope: CoroutineScope,
    viewModel: PreferenceViewModel
) {
    // The same string resource is used both as the accessibility heading and as the visible
    // message below.
    val messageDescription = accessibilityHeading(stringResource(2131824027))
    val headerDescription = accessibilityLabel(stringResource(2131824026), stringResource(2131826271))
    val title = stringResource(2131824028)
    val message = stringResource(2131824027)
    val confirmText = stringResource(2131822316)
    val confirmDescription = accessibilityLabel(stringResource(2131822313), stringResource(2131826242))
    val cancelDescription = accessibilityLabel(stringResource(2131821080), stringResource(2131826254))
    ConfirmDialog(
        coroutineScope,
        bottomSheetState,
        title,
        message,
        messageDescription,
        confirmText,
        true,
        headerDescription,
        confirmDescription,
        cancelDescription,
        {
            // The deletion request is made before the hide is launched, and the hide runs
            // asynchronously afterwards.
            viewModel.deleteAddressFromAPIIntegration()
            coroutineScope.launch {
                bottomSheetState.hide()
            }
        },
        {
            viewModel.dismissConfirmationDialog()
            coroutineScope.launch {
                bottomSheetState.hide()
            }
        }
    )
}

/**
 * Picks the sheet body from the enum's ordinal: 0 the address prompt, 1 pause confirmation, 2
 * cancel confirmation, 3 nothing.
 */
@Composable
fun BottomSheetContent(
    bottomSheetType: DeliveryPreferenceTarget,
    navController: NavController,
    coroutineScope: CoroutineScope,
    viewModel: PreferenceViewModel,
    enrollmentNo: String,
    bottomSheetState: SheetState
) {
    // Depends on the declaration order of DeliveryPreferenceTarget, so reordering its constants
    // changes which body each value shows. Any ordinal above 3 throws.
    when (bottomSheetType.ordinal) {
        0 -> {
            AddressActionRow(
                viewModel,
                bottomSheetState,
                navController,
                coroutineScope
            )
        }
        1 -> {
            ConfirmDialog(
                true,
                coroutineScope,
                bottomSheetState,
                {
                    // Pause launches the hide before calling pauseEnrollment, while cancel below
                    // calls first. Because the hide is not awaited, both requests start before the
                    // sheet has closed.
                    coroutineScope.launch {
                        bottomSheetState.hide()
                    }
                    viewModel.pauseEnrollment(enrollmentNo)
                },
                {
                    coroutineScope.launch {
                        bottomSheetState.hide()
                    }
                }
            )
        }
        2 -> {
            ConfirmDialog(
                coroutineScope = coroutineScope,
                state = bottomSheetState,
                onYesClick = {
                    viewModel.cancelEnrollment(enrollmentNo)
                    coroutineScope.launch {
                        bottomSheetState.hide()
                    }
                },
                onNoClick = {
                    coroutineScope.launch {
                        bottomSheetState.hide()
                    }
                }
            )
        }
        // This value leaves the sheet empty apart from the spacer and min-height box around it.
        3 -> {}
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Drives the main content from preferencesState. Loading shows a dialog and an error shows a
 * snackbar once. Otherwise it handles a pending success message or reload, then composes
 * EnrollmentContent.
 */
@Composable
fun PreferencesStateContent(
    viewModel: PreferenceViewModel,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    isRefreshRequired: Boolean,
    bottomSheetState: SheetState,
    openBottomSheet: () -> Job,
    closeBottomSheet: () -> Job
) {
    val preferenceData = viewModel.preferenceData
    val reloadRequired = viewModel.reloadRequired
    val showUpdateSuccess = viewModel.showUpdateSuccess
    val state = viewModel.preferencesState.value
    val context = LocalContext.current
    when {
        state.loading -> LoadingDialog {}
        state.error -> {
            LaunchedEffect(Unit) {
                showSnackBar(
                    state.errorMessage ?: context.getString(2131824039),
                    SnackbarDuration.Short,
                    "error"
                )
            }
        }
        else -> {
            // The snackbar is invoked during composition and the flag is cleared right after, so
            // one success message is shown per time the flag is set.
            if (showUpdateSuccess.value) {
                showSnackBar(stringResource(2131824039), SnackbarDuration.Short, "success")
                showUpdateSuccess.value = false
            } else if (reloadRequired.value) {
                viewModel.reloadPreferences(preferenceData.value, true)
                reloadRequired.value = false
            }
            // Composed after the flag handling, so content appears on both success and reload
            // passes.
            EnrollmentContent(
                preferenceData.value,
                navController,
                viewModel,
                showSnackBar,
                bottomSheetState,
                openBottomSheet,
                closeBottomSheet
            )
        }
    }
}

/**
 * Top bar whose back action pops the nav stack, with a full-width divider added only on large
 * screens.
 */
@Composable
fun PreferencesTopBar(
    navController: NavController,
    isRefreshRequired: Boolean,
    preferenceData: PreferencesDataModel
) {
    Column(modifier = Modifier.statusBarsPadding()) {
        val icon = painterResource(2131231331)
        val iconDescription = stringResource(2131824188)
        val title = accessibilityHeading(stringResource(2131821144))
        val subtitle = accessibilityHeading(stringResource(2131824948))
        val titleDescription = stringResource(2131821145)
        val subtitleDescription = stringResource(2131824949)
        AppTopBar(
            title,
            subtitle = subtitle,
            icon = icon,
            iconDescription = iconDescription,
            onBackClick = {
                navController.popBackStack()
            },
            titleDescription = titleDescription,
            subtitleDescription = subtitleDescription
        )
        // On other screens no divider is drawn, so the content starts directly under the bar.
        if (isLargeScreen()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(1.0f),
                thickness = dimensionResource(2131166000),
                color = DividerColor
            )
        }
    }
}

/**
 * sheetState drives the preferences sheet and bottomSheetState the confirmation sheet.
 * PreferencesScreen passes two separately remembered states, so the two sheets open and close
 * independently.
 */
@Composable
fun PreferencesScaffold(
    sheetState: SheetState,
    navController: NavController,
    viewModel: PreferenceViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    bottomSheetState: SheetState,
    preferenceUpdateModel: PreferenceUpdateModel
) {
    val coroutineScope = rememberCoroutineScope()
    // Read on every composition and passed to the pause and cancel actions.
    val enrollmentNo = viewModel.getEnrollmentNo()

    // Both helpers return the launched Job, matching the () -> Job parameters expected downstream.
    val openBottomSheet = {
        coroutineScope.launch {
            sheetState.show()
        }
    }

    val closeBottomSheet = {
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    // The sheet is composed only while its state is not Hidden, so it leaves composition once a
    // hide completes.
    if (sheetState.currentValue != SheetValue.Hidden) {
        ModalBottomSheet(
            onDismissRequest = {
                coroutineScope.launch {
                    sheetState.hide()
                }
            },
            sheetState = sheetState,
            dragHandle = null
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(2131166000)))
            Box(modifier = Modifier.defaultMinSize(minHeight = dimensionResource(2131166000))) {
                // The body follows viewModel.bottomSheetType at the moment of composition.
                BottomSheetContent(
                    viewModel.bottomSheetType.value,
                    navController,
                    coroutineScope,
                    viewModel,
                    enrollmentNo,
                    sheetState
                )
            }
        }
    }

    ThemedScaffoldHelper(
        topBar = {
            PreferencesTopBar(
                navController,
                preferenceUpdateModel.isHomeDataRefreshRequired,
                viewModel.preferenceData.value
            )
        }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // lanvoTroWhitelist is applied first in the chain, before sizing, scrolling and
            // padding.
            Column(
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        horizontal = dimensionResource(2131165318),
                        vertical = dimensionResource(2131165390)
                    )
            ) {
                // Reassigned on every composition: despite its name, isLoading holds the result of
                // isLoggedIn here.
                viewModel.isLoading.value = viewModel.appDataPrefUtil.isLoggedIn()
                // Example: isLoggedIn true and isLoggedInMyChoice true take the state path.
                // isLoggedIn true and isLoggedInMyChoice false set ADD_ADDRESS and show the card
                // below.
                if (viewModel.isLoading.value && viewModel.appDataPrefUtil.isLoggedInMyChoice()) {
                    PreferencesStateContent(
                        viewModel,
                        navController,
                        showSnackBar,
                        preferenceUpdateModel.isHomeDataRefreshRequired,
                        sheetState,
                        openBottomSheet,
                        closeBottomSheet
                    )
                } else {
                    if (viewModel.isLoading.value && !viewModel.appDataPrefUtil.isLoggedInMyChoice()) {
                        viewModel.addressAction.value = DeliveryPreferenceTarget.ADD_ADDRESS
                    }
                    // The card gets false and no preference data in this path, unlike
                    // AddressBottomSheet, which passes true and the loaded data.
                    PreferenceCard(
                        navController,
                        false,
                        null,
                        coroutineScope,
                        sheetState,
                        viewModel,
                        openBottomSheet
                    )
                }
            }
        }
    }

    // While the dialog flag is set, the confirmation is composed and its sheet is shown if not
    // already visible.
    if (viewModel.showConfirmationDialog.value) {
        ConfirmationDialog(bottomSheetState, coroutineScope, viewModel)
        if (!bottomSheetState.isVisible) {
            // The show is launched in the remembered scope rather than the effect's own, so it is
            // not cancelled if this block leaves composition mid-animation.
            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    bottomSheetState.show()
                }
            }
        }
    }
}

/**
 * Entry composable: logs the view, starts location, preference and navigation-result work,
 * resolves instruction results, then builds the scaffold.
 */
@Composable
fun PreferencesScreen(
    navController: NavController,
    viewModel: PreferenceViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    isRefreshRequired: Boolean,
    entry: NavBackStackEntry,
    updateItems: EnrollmentUpdatesResponse?
) {
    LaunchedEffect(Unit) {
        logScreenView("Preferences Screen")
    }
    // Language code of the app locale as resolved by LocaleHelper; it keys the preference fetch
    // below.
    val language = LocaleHelper.resolveLocale(LocaleConfig.appLocale).language
    // Null through the safe calls until preference data with enrollment info has loaded.
    val enrollmentStatus =
        viewModel.preferencesState.value.preferenceData?.getEnrollmentsInfoResponse?.enrollmentStatus
    val coroutineScope = rememberCoroutineScope()
    val app = LocalContext.current
    // skipPartiallyExpanded makes both sheets open straight to the expanded state.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val confirmSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val instructionsState = viewModel.instructionsState.value

    BackHandler(true) {
        navController.popBackStack()
    }

    // Only the first non-empty language is stored, so later locale changes do not overwrite it
    // here.
    if (viewModel.language.isEmpty()) {
        viewModel.language = language
    }

    LaunchedEffect(Unit) {
        viewModel.fetchLocation(app, LocaleConfig.systemLocale.country)
    }

    // Re-runs whenever the resolved language changes, passing the enrollmentStatus read in that
    // composition, which may be null.
    LaunchedEffect(language) {
        viewModel.fetchPreferencesData(app, language, enrollmentStatus)
    }

    LaunchedEffect(Unit) {
        // When a navigation result is observed, the callback opens the preferences sheet.
        viewModel.observeNavigationResult(entry, app, enrollmentStatus) {
            coroutineScope.launch {
                bottomSheetState.show()
            }
        }
    }

    SysaTor(
        instructionsState = instructionsState,
        showSnackBar = showSnackBar,
        navController = navController,
        coroutineScope = coroutineScope,
        modalBottomSheetState = bottomSheetState,
        viewModel = viewModel
    )
    SysaTorAlert(
        instructionsState,
        showSnackBar,
        navController,
        bottomSheetState,
        viewModel
    )

    // Created anew on every composition rather than remembered, carrying the refresh flag and
    // update items into the scaffold.
    val preferenceUpdateModel = PreferenceUpdateModel()
    preferenceUpdateModel.isHomeDataRefreshRequired = isRefreshRequired
    preferenceUpdateModel.enrollmentPrefs = updateItems
    viewModel.isRefreshing = isRefreshRequired

    // The screen's bottomSheetState becomes the scaffold's sheetState, and confirmSheetState
    // becomes its confirmation sheet state.
    PreferencesScaffold(
        bottomSheetState,
        navController,
        viewModel,
        showSnackBar,
        confirmSheetState,
        preferenceUpdateModel
    )
}
