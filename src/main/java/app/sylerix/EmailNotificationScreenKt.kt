/*
 * Renders the e-mail notification preferences screen and sends the user back to the previous
 * destination with the outcome of any enrollment change. EmailNotificationScreen creates the
 * screen-level state: API call status, single-removal status, enrollment success and refresh flag.
 * It passes the same MutableState objects to the content, the add-email section and the save and
 * back callbacks, so a change made in one place is seen by all of them. On entry a coroutine
 * rebuilds the alert list, and updateSmsAlertFlags derives one checked flag per enrollment from
 * either the preferences or an enrollment response. When the add-email call finishes without
 * errors, handleEnrollmentResult marks success, and navigateAfterSave writes the results into the
 * previous back-stack entry's SavedStateHandle before popping back.
 */
@file:JvmName("EmailNotificationScreenKt")

package app.sylerix

import app.preferences.ui.AccountSelector as EnrollmentRows
import app.preferences.ui.AlertChannel as NotificationType
import app.emailalerts.update.EmailAlertViewModel
import app.sysator.PreferenceViewModel
import app.sylerix.showConfirmationDialog as EmailNotificationDialog
import app.sylerix.alertsScreen as AlertsScreen
import app.emailalerts.preferences.PreferencesState
import app.emailalerts.EnrollmentState
import app.ui.AppScaffold
import app.ui.CustomTopAppBar
import app.ui.LoadingDialog
import app.ui.theme2.AppColors
import app.support.AutomationStrings
import app.moremenu.actions.trackProfileMenuScreen
import logging.AnalyticsLogger
import theme.DarkThemeChecker

import android.content.Context

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute

import coil3.compose.k_2

import com.galberio.mobile.android.navigation.destination.NotificationDestination
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Marks the enrollment as successful once the API call finished with delivery alerts,
 * clears the alert destinations after a single email removal and then runs [handleNavigation]
 * as a side effect.
 */
@Composable
fun handleEnrollmentResult(
    apiCallStatus: MutableState<Boolean>,
    enrollmentData: EnrollmentUpdatesResponse,
    singleEmailRemoveStatus: MutableState<String>,
    preferenceViewModel: PreferenceViewModel,
    enrollmentSuccess: MutableState<Boolean>,
    handleNavigation: () -> Unit
) {
    // Reading a Compose state here means this function recomposes whenever the call status
    // changes.
    val apiCallStatusValue = apiCallStatus.value

    // Both conditions must hold: this screen must have flagged the call as made, and the response
    // must carry at least one enrollment entry. Otherwise nothing is marked and no navigation
    // happens.
    if (apiCallStatusValue && enrollmentData.enrollmentInformation.syleRix.isNotEmpty()) {
        // After a "REMOVE" marker, the destinations are emptied so no address is shown. The marker
        // is then reset so this branch runs only once for that removal.
        if (singleEmailRemoveStatus.value == "REMOVE") {
            preferenceViewModel.alertDestinations.value = arrayListOf()
            singleEmailRemoveStatus.value = ""
        }

        // This must be set before the effect runs, because navigateAfterSave checks
        // enrollmentSuccess first when it decides whether to pass results back.
        enrollmentSuccess.value = true
        // Because the effect is keyed on Unit, navigation runs once while this call stays in the
        // composition, even though the function itself recomposes many times.
        LaunchedEffect(Unit) {
            handleNavigation()
        }
    }
}

/**
 * Composable function to render the alert screen content.
 *
 * This function builds the list of delivery alerts and alert destinations,
 * configures callbacks for saving, navigation, and snackbar notifications,
 * and delegates rendering to [AlertsScreen].
 */
@Composable
fun EmailNotificationContent(
    model: PreferencesDataModel?,
    viewModel: EmailAlertViewModel,
    preferenceViewModel: PreferenceViewModel,
    apiCallStatus: MutableState<Boolean>,
    navController: NavController,
    enrollmentSuccess: MutableState<Boolean>,
    response: EnrollmentUpdatesResponse,
    singleEmailRemoveStatus: MutableState<String>,
    refreshFlag: MutableState<Boolean>,
    scope: CoroutineScope,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // distinct drops duplicate addresses before they are listed. The value is read on every
    // recomposition, so edits to alertDestinationsRef show up at once.
    val alertDestination = preferenceViewModel.alertDestinationsRef.value.distinct().toList()
    // Nothing is rendered while the preferences, or their enrollment list, are null.
    model?.getEnrollmentsInfoResponse?.syleRix?.let { syleRix ->
        val defaultError = stringResource(id = R.string.common_text_default_error_message)

        // Using remember to memoize callbacks
        val handleSave: () -> Unit = remember(viewModel, enrollmentSuccess, navController, model, response) {
            {
                // This handler is also used for cancel, so cancelling follows the same exit rules
                // as the top-bar back button: results are passed back only after a successful
                // enrollment, otherwise the screen just pops.
                navigateAfterSave(
                    enrollmentSuccess = enrollmentSuccess,
                    singleEmailRemoveStatus = singleEmailRemoveStatus,
                    refreshFlag = refreshFlag,
                    viewModel = viewModel,
                    navController = navController,
                    enrollmentUpdatesResponse = response,
                    model = model
                )
            }
        }

        AlertsScreen(
            syleRix = syleRix,
            preferencesData = model,
            emailsList = alertDestination,
            navController = navController,
            viewModel = viewModel,
            preferenceViewModel = preferenceViewModel,
            onCancelPress = handleSave,
            // The save applies the edited list to the enrollment; a failed apply-to-all shows the
            // default error.
            onSaveClick = PreferencesSaveCallback(
                scope, preferenceViewModel, showSnackBar, defaultError, navController, model, viewModel, apiCallStatus
            )
        )
    }
}

/**
 * Top bar for the Email Notification screen.
 * Combines the custom app bar and an optional divider (only in dark theme).
 */
@Composable
fun EmailNotificationTopBar(onBackClick: () -> Unit) {
    Column(modifier = k_2.c(Modifier)) {
        // Custom App Bar
        CustomTopAppBar(
            icon = painterResource(R.drawable.ic_notification_email),
            header = stringResource(R.string.notification_email_title_text),
            header_1 = stringResource(R.string.notification_email_title_text),
            title = AutomationStrings.joinWithUnderscore(stringResource(R.string.notification_email_title)),
            backImageDesc = stringResource(R.string.order_tracking_previous_view),
            titleClick = stringResource(R.string.notification_email_title_text_description),
            onBackClick = { onBackClick() }
        )

        // Conditionally render HorizontalDivider for dark theme
        if (DarkThemeChecker.isDarkTheme()) {
            val dimensions = dimensionResource(R.dimen.common_drawable_value_2dp)
            HorizontalDivider(
                thickness = dimensions,
                color = AppColors.divider,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Scaffolding for the Email Notification screen.
 */
@Composable
fun EmailNotificationScreen(
    navController: NavController,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    savedStateHandle: SavedStateHandle,
    entry: NavBackStackEntry,
    model: PreferencesDataModel?,
    response: EnrollmentUpdatesResponse?,
    preferenceViewModel: PreferenceViewModel,
    viewModel: EmailAlertViewModel
) {
    // The route arguments are decoded from the back-stack entry. Their isEmailListRefreshRequired
    // value decides whether the one-time reload below runs.
    val emailNotificationUI = entry.toRoute<NotificationDestination.EmailNotificationUI>()

    // rememberSaveable keeps this flag across configuration changes, so once it is cleared the
    // reload it guards is not repeated, for example after a rotation.
    val enrollmentCallApiDone = rememberSaveable { mutableStateOf(emailNotificationUI.isEmailListRefreshRequired) }

    // Log analytics
    LaunchedEffect(Unit) {
        AnalyticsLogger.logScreen("Email Notifications Screen")
    }

    // A new, empty response is built on every recomposition. The back and cancel paths receive it,
    // while the add-email path passes the real enrollment response instead.
    val tempResponse = EnrollmentUpdatesResponse()
    // While this is true, the confirmation dialog below is shown.
    val refreshFlag = remember { mutableStateOf(false) }
    // Reading the flag here ties this scope to its changes.
    refreshFlag.value
    // Holds "REMOVE" after a single e-mail removal, or the value restored from the "noEmailStatus"
    // saved-state key.
    val singleEmailRemoveStatus = remember { mutableStateOf("") }
    val enrollmentSuccessFull = remember { mutableStateOf(false) }
    val addEmailState = viewModel.addEmailState.value
    // Set to false on entry reload and on add-email errors. handleEnrollmentResult only acts while
    // it is true.
    val apiCallStatus = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Each time the screen shows, the list is read from the response or preferences once, then the
    // fields the add-e-mail form handed back are merged into it.
    val listRefresh = rememberSaveable { mutableStateOf(true) }
    LaunchedEffect(Unit) {
        // The helper is invoked with this effect's CoroutineScope, so its work is tied to the
        // screen's composition.
        RefreshAlertsCoroutine(listRefresh, response, preferenceViewModel, viewModel, savedStateHandle, apiCallStatus, singleEmailRemoveStatus)(this)
    }

    // Hardware back pops directly without calling navigateAfterSave, so no result keys are written
    // for the previous screen. The top-bar back button goes through navigateAfterSave instead.
    BackHandler(true) {
        scope.launch {
            navController.popBackStack()
        }
    }

    LaunchedEffect(Unit) {
        trackProfileMenuScreen(
            userPreferenceData = preferenceViewModel.userPreferenceRef.value,
            screenName = "Profile Menu (known): Notifications - Email Page"
        )
    }

    AppScaffold(
        topBar = {
            EmailNotificationTopBar(
                onBackClick = {
                    scope.launch {
                        // The top-bar back passes the empty tempResponse and the current
                        // preferences, so with enrollment success the previous screen receives an
                        // empty update response.
                        navigateAfterSave(
                            enrollmentSuccess = enrollmentSuccessFull,
                            singleEmailRemoveStatus = singleEmailRemoveStatus,
                            refreshFlag = refreshFlag,
                            viewModel = viewModel,
                            navController = navController,
                            enrollmentUpdatesResponse = tempResponse,
                            model = preferenceViewModel.preferences.value
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        val prefSuccessMsg = stringResource(R.string.notification_pref_success_msg)
        Column(modifier = Modifier.fillMaxWidth().padding(paddingValues)) {
            // This runs once each time the column enters the composition. The guard flag is
            // cleared first so the block cannot repeat. The removal status is then restored from
            // saved state, and the flags are rebuilt from the incoming response.
            LaunchedEffect(Unit) {
                if (enrollmentCallApiDone.value) {
                    enrollmentCallApiDone.value = false
                    singleEmailRemoveStatus.value = savedStateHandle.get<String>("noEmailStatus") ?: ""
                    apiCallStatus.value = false
                    updateSmsAlertFlags(preferenceViewModel.preferences.value, viewModel, response)
                }
            }

            // The dialog's dismiss action pops back to the previous screen.
            if (refreshFlag.value) {
                EmailNotificationDialog(navController, refreshFlag, { navController.popBackStack() })
            }

            // submitEnabled acts as a request to recompute the flags. updateSmsAlertFlags sets it
            // back to false, but only when the preferences hold at least one enrollment.
            if (viewModel.submitEnabled.value) {
                updateSmsAlertFlags(preferenceViewModel.preferences.value, viewModel, response)
            }

            val contactList = preferenceViewModel.contactList.value
            // The account selector is shown only when there is more than one contact to choose
            // from.
            if (contactList.size > 1) {
                EnrollmentRows(preferenceViewModel, contactList, NotificationType.EMAIL)
            }

            // After freshly loaded preferences are stored, the flags are rebuilt from the
            // preferences themselves, because the response argument is null.
            handleAddEmailState(
                preferenceViewModel = preferenceViewModel,
                context = context,
                showSnackBar = showSnackBar
            ) {
                updateSmsAlertFlags(preferenceViewModel.preferences.value, viewModel, null)
            }

            EmailNotificationContent(
                model = preferenceViewModel.preferences.value,
                viewModel = viewModel,
                preferenceViewModel = preferenceViewModel,
                apiCallStatus = apiCallStatus,
                navController = navController,
                enrollmentSuccess = enrollmentSuccessFull,
                response = tempResponse,
                singleEmailRemoveStatus = singleEmailRemoveStatus,
                refreshFlag = refreshFlag,
                scope = scope,
                showSnackBar = showSnackBar
            )

            AddEmailSection(
                addEmailState = addEmailState,
                context = context,
                showSnackBar = showSnackBar,
                preferenceViewModel = preferenceViewModel,
                model = preferenceViewModel.preferences.value,
                apiCallStatus = apiCallStatus,
                navController = navController,
                viewModel = viewModel,
                singleEmailRemoveStatus = singleEmailRemoveStatus,
                enrollmentSuccess = enrollmentSuccessFull,
                refreshFlag = refreshFlag,
                prefSuccessMsg = prefSuccessMsg
            )
        }
    }
}

/**
 * Reacts to the add-email state: shows a loader, reports errors, or handles a finished enrollment.
 */
@Composable
fun AddEmailSection(
    addEmailState: EnrollmentState,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    preferenceViewModel: PreferenceViewModel,
    model: PreferencesDataModel?,
    apiCallStatus: MutableState<Boolean>,
    navController: NavController,
    viewModel: EmailAlertViewModel,
    singleEmailRemoveStatus: MutableState<String>,
    enrollmentSuccess: MutableState<Boolean>,
    refreshFlag: MutableState<Boolean>,
    prefSuccessMsg: String
) {
    val defaultError = stringResource(R.string.common_text_default_error_message)

    // The checks run in order: loading, then error, then response. A state that is neither loading
    // nor in error and has a null response renders nothing.
    if (addEmailState.isLoading) {
        LoadingDialog {}
    } else if (addEmailState.isError) {
        LaunchedEffect(Unit) {
            // Resetting the call status keeps handleEnrollmentResult from treating a later
            // response as a finished call.
            apiCallStatus.value = false
            showSnackBar(defaultError, SnackbarDuration.Short, "")
        }
    } else {
        val enrollmentResponse = addEmailState.enrollmentResponse
        if (enrollmentResponse != null) {
            // The call returned, but its body lists errors. The user sees the same default message
            // as for a failed call.
            if (enrollmentResponse.response.errors.isNotEmpty()) {
                LaunchedEffect(Unit) {
                    showSnackBar(defaultError, SnackbarDuration.Short, "")
                }
            } else {
                LaunchedEffect(Unit) {
                    // Clears the preference update state once, on a clean response.
                    preferenceViewModel.mutableUpdateState.value = PreferencesState()
                }

                // The navigation lambda first shows the success message and then calls
                // navigateAfterSave with the real enrollment response. Since enrollmentSuccess was
                // set to true just before, navigateAfterSave takes its success branch.
                handleEnrollmentResult(
                    apiCallStatus = apiCallStatus,
                    enrollmentData = enrollmentResponse,
                    singleEmailRemoveStatus = singleEmailRemoveStatus,
                    preferenceViewModel = preferenceViewModel,
                    enrollmentSuccess = enrollmentSuccess
                ) {
                    showSnackBar(prefSuccessMsg, SnackbarDuration.Short, "")
                    navigateAfterSave(
                        enrollmentSuccess = enrollmentSuccess,
                        singleEmailRemoveStatus = singleEmailRemoveStatus,
                        refreshFlag = refreshFlag,
                        viewModel = viewModel,
                        navController = navController,
                        enrollmentUpdatesResponse = enrollmentResponse,
                        model = model
                    )
                }
            }
        }
    }
}

/**
 * Shows a loader while preferences are being updated or loaded, reports errors,
 * and hands freshly loaded preferences to the view model before calling [onDone].
 */
@Composable
fun handleAddEmailState(
    preferenceViewModel: PreferenceViewModel,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    onDone: () -> Unit
) {
    val preferencesState = preferenceViewModel.preferencesState.value
    // updateState is collected from a flow, while preferencesState above is read from a Compose
    // state.
    val updateState by preferenceViewModel.updateState.collectAsState()

    if (updateState.isLoading) {
        LoadingDialog {}
    } else {
        // Whenever no update is loading, the update state is replaced with a new PreferencesState
        // on every recomposition.
        preferenceViewModel.mutableUpdateState.value = PreferencesState()
    }

    val loadedPreferences = preferencesState.preferences
    // The order is loading loader, then error snackbar, then loaded data. Each branch shows at
    // most one reaction.
    if (preferencesState.isLoading) {
        LoadingDialog {}
    } else if (preferencesState.isError) {
        LaunchedEffect(Unit) {
            showSnackBar(
                context.getString(R.string.common_text_default_error_message),
                SnackbarDuration.Short,
                ""
            )
        }
    } else if (loadedPreferences != null) {
        // The loaded preferences are stored, onDone is called, and only then is preferencesState
        // replaced with a new PreferencesState.
        preferenceViewModel.updatedPreferences.value = loadedPreferences
        onDone()
        preferenceViewModel.preferencesState.value = PreferencesState()
    }
}

/**
 * Rebuilds viewModel.alertChecked as one Boolean per enrollment entry, true when any of that
 * entry's destinations has sendBy equal to "04". The entries come from the response when one is
 * given, otherwise from the model, but the model must still be non-null with a non-empty list. If
 * it is not, neither the flags nor submitEnabled change. Example: with a response whose entries
 * are A (one destination "04") and B (none), the flags become [true, false].
 */
fun updateSmsAlertFlags(
    model: PreferencesDataModel?,
    viewModel: EmailAlertViewModel,
    response: EnrollmentUpdatesResponse?
) {
    if (model != null && model.getEnrollmentsInfoResponse.syleRix.isNotEmpty()) {
        val syleRix = model.getEnrollmentsInfoResponse.syleRix
        with(viewModel.alertChecked) {
            // Old flags are cleared first, so index i of alertChecked always matches enrollment
            // entry i.
            clear()

            if (response == null) {
                for (alertIndex in syleRix.indices) {
                    val alertDestinations = model.getEnrollmentsInfoResponse.syleRix[alertIndex].alertDestinations
                    add(alertDestinations.any { it.sendBy == "04" })
                }
            } else {
                for (alertIndex in response.enrollmentInformation.syleRix.indices) {
                    val alertDestinations = response.enrollmentInformation.syleRix[alertIndex].alertDestinations
                    add(alertDestinations.any { it.sendBy == "04" })
                }
            }
        }
        // Marks the recompute request as handled, so the screen's submitEnabled check stops
        // calling this function.
        viewModel.submitEnabled.value = false
    }
}

/**
 * The branches are checked in order and the first true one wins. With no previous back-stack
 * entry, the safe calls skip every set, but popBackStack is still called.
 */
fun navigateAfterSave(
    enrollmentSuccess: MutableState<Boolean>,
    singleEmailRemoveStatus: MutableState<String>,
    refreshFlag: MutableState<Boolean>,
    viewModel: EmailAlertViewModel,
    navController: NavController,
    enrollmentUpdatesResponse: EnrollmentUpdatesResponse,
    model: PreferencesDataModel?
) {
    when {
        enrollmentSuccess.value -> {
            // Email enrollment was successful
            navController.previousBackStackEntry?.savedStateHandle?.set("isEmailListRefreshRequired", false)
            // These keys are read by the previous screen. "noEmailStatus" is also the key this
            // screen restores on entry when a list refresh was requested.
            navController.previousBackStackEntry?.savedStateHandle?.set("preferences", model)
            navController.previousBackStackEntry?.savedStateHandle?.set("updatedEmailPreferences", enrollmentUpdatesResponse)
            navController.previousBackStackEntry?.savedStateHandle?.set("noEmailStatus", singleEmailRemoveStatus.value)

            navController.popBackStack()
        }
        // When a refresh is needed, only isEmailListRefreshRequired is set to true. The
        // preferences and response keys are not written in this case.
        viewModel.isRefreshRequired().value -> {
            // Ask for the email list to be refreshed
            navController.previousBackStackEntry?.savedStateHandle?.set("isEmailListRefreshRequired", true)
            navController.popBackStack()
        }
        viewModel.isRefreshRequired().value && !enrollmentSuccess.value -> {
            // Shows the refresh dialog
            refreshFlag.value = true
        }
        else -> {
            // No changes, just navigate back
            navController.popBackStack()
        }
    }
}
