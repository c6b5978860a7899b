/*
 * Shows the push-alert enrollment screen: a switch turns push delivery on, and a select-all card
 * and a row per supported alert type pick which alerts go to this device before they are
 * submitted. EnrollmentScreen reads the preference snapshot from PreferenceViewModel and builds a
 * positional list of supported alerts. It seeds per-alert flags in EmailAlertViewModel once, from
 * destinations that already point at the device address. The screen, the cards, the rows and the
 * submit button all share that view model's alertChecked, submitEnabled, checkedState and
 * isInitialized. SaveAlertHandler and HandleUiEvents turn the save and details states into a
 * loading dialog, an error snackbar, a success exit or a stored snapshot; the stored snapshot also
 * clears isInitialized so the flags are seeded again.
 */
@file:JvmName("EnrollmentScreenKt")
package app.preferences.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.app.NotificationManagerCompat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.AlertDestination
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import sms.PhoneCodeLists.codesGroupOne
import sms.PhoneCodeLists.codesGroupThree
import app.analytics.trackScreenView as trackScreen
import app.sysator.PreferenceViewModel
import app.emailalerts.preferences.PreferencesState
import app.emailalerts.update.EmailAlertViewModel
import app.emailalerts.EnrollmentState
import app.moremenu.actions.trackProfileMenuEvent as logEvent
import app.moremenu.actions.trackProfileMenuPage as trackPageView
import app.support.AppConfig
import app.support.appendSuffix
import app.support.dpToSp
import app.support.joinWithUnderscore as joinTestTag
import app.support.accessibilityText as toAccessibilityText
import theme.isDarkTheme as isDark
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import app.ui.ConfirmDialog as ConfirmationDialog
import app.ui.LoadingDialog
import app.ui.AppButton as PrimaryButton
import buttons.ButtonStyle as ButtonType
import app.ui.theme2.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Root composable; it rebuilds the alert list and may seed the flags on every recomposition, so
 * work placed here runs often, not once.
 */
@Composable
fun EnrollmentScreen(
    navController: NavController,
    location: PreferenceViewModel,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    model: PreferencesDataModel?,
    enrollmentViewModel: EmailAlertViewModel) {
    val preferencesModel = remember { mutableStateOf<PreferencesDataModel?>(null) }
    // Keyed on Unit, so the screen view is tracked once each time the screen enters composition,
    // not on recomposition.
    LaunchedEffect(Unit) {
        trackScreen("Push Notifications Screen")
    }
    preferencesModel.value = location.preferencesSnapshot.value
    val coroutineScope = rememberCoroutineScope()
    val showDialog = remember { mutableStateOf(false) }
    val saveAlertState = location.saveAlertState.value
    val context = LocalContext.current
    // Set to false through the visible callback that EnrollmentContent hands to SelectAllCard and
    // every alert row.
    val isFirstLoad = remember { mutableStateOf(true) }
    val preferencesState = location.detailsState.value

    // Alerts of the supported types keep their position, all others become null
    val alertChecked = ArrayList<DeliveryAlert?>()
    // For example, alerts [A, B, C] where only A and C have types in codesGroupOne give [A, null,
    // C]; row 2 then still maps to syleRix[2] and to flag 2.
    if (preferencesModel.value != null) {
        preferencesModel.value?.getEnrollmentsInfoResponse?.syleRix?.forEach { deliveryAlert ->
            if (deliveryAlert.type in codesGroupOne) alertChecked.add(deliveryAlert) else alertChecked.add(null)
        }
        // Receives a freshly built list on every recomposition while a snapshot exists.
        enrollmentViewModel.updateChangeFlag(alertChecked)
    }
    val checkedState = enrollmentViewModel.checkedState
    // The push switch asks for the device's notification permission while it is not granted.
    LaunchedEffect(Unit) {
        // Reads the system notification setting once on entry; the switch card uses this value to
        // decide whether turning on needs a permission request first.
        location.isAllowNotification.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
    // showDialog is set only when the user turns the switch on while notifications are not
    // allowed; the effect stays composed until its request is consumed.
    if (showDialog.value) {
        NotificationPermissionEffect(
            onPermissionChecked = { granted ->
                location.isAllowNotification.value = granted
                if (granted) {
                    // A grant completes the turn-on the user asked for, setting the same two
                    // values the switch sets directly when permission already exists.
                    checkedState.value = true
                    enrollmentViewModel.submitEnabled.value = true
                }
            },
            onRequestConsumed = { showDialog.value = false }
        )
    }

    // Page analytics are logged once per entry, with the user data held at that moment.
    LaunchedEffect(Unit) {
        trackPageView(location.userDataPreference.value, "Profile Menu (known): Notifications - Push Page")
    }

    AppScaffold(
        topBar = {
            EnrollmentHeader(navController, onBackClicked = {
                coroutineScope.launch {
                    // Resets detailsState to a new default PreferencesState while the header
                    // handles the back press, so a loaded response or error is not left in the
                    // shared view model.
                    location.detailsState.value = PreferencesState()
                }
            })
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(10.dp))
            val accounts = location.accountList.value
            // The account selector appears only when there is more than one account.
            if (accounts.size > 1) {
                AccountSelector(location, accounts, AlertChannel.PUSH)
            }
            // The card receives the state holders themselves rather than their values, so its
            // switch can change them directly.
            AlertSelectionCard(
                checkedState,
                showDialog,
                location.isAllowNotification,
                coroutineScope,
                location,
                enrollmentViewModel
            )
            Spacer(Modifier.height(10.dp))
            val snapshot = preferencesModel.value
            if (snapshot != null) {
                // Content is drawn only for a snapshot with at least one alert; with an empty list
                // neither the flags nor the alert rows appear.
                if (snapshot.getEnrollmentsInfoResponse.syleRix.isNotEmpty()) {
                    // Mark every alert that already pushes to this device's address
                    // They are compared with this device's address, so they are set once it is read.
                    if (snapshot.getEnrollmentsInfoResponse.syleRix.isNotEmpty() && !enrollmentViewModel.isInitialized && enrollmentViewModel.emailAddress.value.isNotEmpty()) {
                        val checkedAlerts = enrollmentViewModel.alertChecked
                        // Clearing first keeps the flag list at exactly syleRix.size entries when
                        // seeding runs again after HandleUiEvents resets isInitialized.
                        checkedAlerts.clear()
                        val syleRix = snapshot.getEnrollmentsInfoResponse.syleRix
                        var isChecked = false
                        // checkedAlerts gets exactly one entry per delivery alert, in the same
                        // order, so indexes here line up with syleRix and with alertChecked
                        // built above.
                        for (alertIndex in 0 until syleRix.size) {
                            checkedAlerts.add(false)
                            val destinationCount = syleRix[alertIndex].alertDestinations.size
                            for (destinationIndex in 0 until destinationCount) {
                                val destination = syleRix[alertIndex].alertDestinations[destinationIndex]
                                // Example: a destination with sendBy "05", removeDestination false
                                // and sendTo ["a"], on a device whose address is "a", sets that
                                // alert's flag; removed destinations and other sendBy codes are
                                // skipped, and break stops at the first match.
                                if (destination.sendBy == "05" && !destination.removeDestination) {
                                    // A null sendTo becomes "", which cannot match, because
                                    // seeding runs only when the address is non-empty; only the
                                    // first sendTo entry is compared.
                                    val sendTo = destination.sendTo?.get(0) ?: ""
                                    if (sendTo == enrollmentViewModel.emailAddress.value) {
                                        checkedAlerts[alertIndex] = true
                                        isChecked = true
                                        break
                                    }
                                }
                            }
                        }
                        // The switch comes on when at least one alert already pushes here; with no
                        // match it stays off and EnrollmentContent stays hidden.
                        enrollmentViewModel.checkedState.value = isChecked
                        // Set once from the preferences; the user's changes then stand.
                        enrollmentViewModel.isInitialized = true
                    }
                    // checkedState.value is passed as isSubmitButtonEnabled, so the switch decides
                    // both whether the lists are visible and whether submitting sends anything.
                    EnrollmentContent(
                        coroutineScope,
                        enrollmentViewModel,
                        preferencesModel.value!!,
                        location,
                        navController,
                        checkedState.value,
                        alertChecked,
                        showSnackBar,
                        { isFirstLoad.value = false }
                    )
                }
            }
            // These three run after the content on every recomposition and lay their dialogs or
            // snackbars over it.
            SaveAlertHandler(saveAlertState, showSnackBar, context, location, navController, preferencesModel.value)
            ShowSaveReminder(enrollmentViewModel)
            // Clearing isInitialized makes the next recomposition seed the flags again from the
            // new snapshot.
            HandleUiEvents(location, preferencesState, context, showSnackBar) {
                enrollmentViewModel.isInitialized = false
            }
        }
    }
}

/**
 * Only the select-all card and the alert rows are animated in and out with the switch; the account
 * dialog and the submit area below are always composed.
 */
@Composable
fun EnrollmentContent(
    coroutineScope: CoroutineScope,
    enrollmentViewModel: EmailAlertViewModel,
    model: PreferencesDataModel,
    viewModel: PreferenceViewModel,
    navController: NavController,
    isSubmitButtonEnabled: Boolean,
    alertChecked: ArrayList<DeliveryAlert?>,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    visible: () -> Unit,) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.toFloat()
    // Portrait keeps natural size and landscape fills the width; any other orientation value also
    // pins the height, e.g. a screenHeightDp of 640 gives a column 640 dp tall.
    val modifier = when (configuration.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> Modifier
        Configuration.ORIENTATION_LANDSCAPE -> Modifier.fillMaxWidth()
        else -> Modifier.fillMaxWidth().height(screenHeight.dp)
    }

    AnimatedVisibility(visible = isSubmitButtonEnabled) {
        Column(modifier = modifier) {
            // Runs after SelectAllCard has stored the new submitEnabled value and copies it into
            // every flag, e.g. [true, false, false] becomes [true, true, true] on select-all, or
            // all false when it is turned off; an unseeded, empty list stays empty.
            SelectAllCard(enrollmentViewModel, visible) {
                for (index in enrollmentViewModel.alertChecked.indices) {
                    enrollmentViewModel.alertChecked[index] = enrollmentViewModel.submitEnabled.value
                }
            }
            EnrollmentCardList(
                context,
                enrollmentViewModel,
                isSubmitButtonEnabled,
                alertChecked,
                visible
            ) { index, _ ->
                // Before the flags are read (no device address yet) there is no flag to toggle.
                if (index in enrollmentViewModel.alertChecked.indices) {
                    // Flips only this row's flag; submitEnabled is left as it is, so the
                    // select-all card keeps its state.
                    enrollmentViewModel.alertChecked[index] = !enrollmentViewModel.alertChecked[index]
                }
            }
        }
    }

    val accounts = viewModel.accountList.value
    if (accounts.size > 1) {
        // Any selection only hides the dialog; the selected value passed to the callback is
        // ignored here.
        AccountSelectorDialog(viewModel.showAccountSelector.value) { _ ->
            coroutineScope.launch {
                viewModel.showAccountSelector.value = false
            }
        }
    }

    val syleRix = model.getEnrollmentsInfoResponse.syleRix
    // Receives the full syleRix list, not the positional list with nulls used for the rows.
    DeliveryAlertList(syleRix,viewModel,enrollmentViewModel,model,navController,isSubmitButtonEnabled,coroutineScope,showSnackBar)

}


/**
 * Centers the submit button above the note that navigates back.
 */
@Composable
fun DeliveryAlertList(
    deliveryAlertList: List<DeliveryAlert>,
    viewModel: PreferenceViewModel,
    enrollmentViewModel: EmailAlertViewModel,
    model: PreferencesDataModel,
    navController: NavController,
    isSubmitButtonEnabled: Boolean,
    coroutineScope: CoroutineScope,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
) {
    // Resolved during composition because the click lambda below cannot read resources itself.
    val noChange = stringResource(R.string.no_change)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165318),
                end = dimensionResource(2131165318)
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center)
        ) {


            SubmitButton(onClick = {
                if (!isSubmitButtonEnabled) {
                    showSnackBar(noChange, SnackbarDuration.Short, "")
                } else {
                    coroutineScope.launch {
                        // Passes the whole snapshot, every delivery alert and the enrollment view
                        // model; the request itself runs in updateEnrollments.
                        viewModel.updateEnrollments(model, deliveryAlertList, enrollmentViewModel)
                    }
                }
            }, coroutineScope, location = viewModel)
            DeliveryAlertNote(navController)

        }
    }
}

/**
 * Mutates alertDestinations in place; the caller owns the list and sees the change directly.
 */
fun replaceAlertDestination(
    alertDestinations: MutableList<AlertDestination>,
    enroll: EmailAlertViewModel,
    index: Int,
    list: List<DeliveryAlert>
) {
    // Removes every "05" destination whose first sendTo equals the device address; firstOrNull
    // lets an empty sendTo list fail the match instead of throwing.
    alertDestinations.removeIf {
        it.sendBy == "05" && it.sendTo?.firstOrNull() == enroll.emailAddress.value
    }


    // Example: destinations [X ("05", this address), Y (another sendBy)] become [Y, new] for any
    // type. For codesGroupThree the new entry is the fixed "OO" one, so no destination for this
    // device remains.
    val final = if (list[index].type in codesGroupThree) {
        AlertDestination(
            "OO",
            "None",
            emptyList<String>(),
            true
        )
    } else {
        // The fourth argument is the negation of the alert's checked flag, so an unchecked alert
        // (or one whose flag was never read) yields a destination flagged for removal; index must
        // be valid for list.
        AlertDestination(
            "05",
            "Android Push",
            listOf(enroll.emailAddress.value ?: ""),
            enroll.alertChecked.getOrNull(index) != true,
            "",
            AppConfig.deviceIdentifier
        )
    }

    // Because matching entries are removed first, a type outside codesGroupThree ends up with
    // exactly one "05" destination carrying this address, appended last.
    alertDestinations.add(final)

}

/**
 * A centered, underlined line of text that acts as a link and pops the back stack; the same string
 * is used for the visible text and its accessibility description.
 */
@Composable
fun DeliveryAlertNote(navController: NavController) {
    val linkDescription = toAccessibilityText(stringResource(2131821261))
    val linkText = stringResource(2131821261)
    val textStyle = MaterialTheme.typography.titleMedium
    val modifier = Modifier
        .padding(horizontal = dimensionResource(2131165318), vertical = dimensionResource(2131165390))
        .testTag(appendSuffix(stringResource(2131821264), stringResource(2131826242)))
        .fillMaxWidth()
        .clickable { navController.popBackStack() }
        .semantics { contentDescription = linkDescription }
    Text(
        linkText,
        modifier,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}


/**
 * Only the response's presence matters here; the response, model, flag and view model arguments
 * are not read.
 */
@Composable
fun ProcessEnrollmentUpdates(
    enrollmentData: EnrollmentUpdatesResponse,
    navController: NavController,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    viewModel: PreferencesDataModel?,
    isSubmitButtonEnabled: Boolean,
    location: PreferenceViewModel
) {
    val actionLabel = stringResource(2131822751)
    val successMessage = stringResource(2131824950)

    // Keyed on Unit, so while it stays composed the success snackbar and the pop happen once, even
    // if SaveAlertHandler recomposes with the same response.
    LaunchedEffect(Unit) {
        showSnackBar(successMessage, SnackbarDuration.Short, actionLabel)
        navController.popBackStack()
    }
}

/**
 * Renders the filled submit button; the click goes straight to onClick, and the scope and view
 * model arguments are not used in this body.
 */
@Composable
fun SubmitButton(onClick: () -> Unit, coroutineScope: CoroutineScope,location: PreferenceViewModel) {
    val contentDescription = toAccessibilityText(stringResource(2131825440))
    val modifier = Modifier
        .heightIn(min = dimensionResource(2131165962))
        .padding(top = dimensionResource(2131165318))
        .testTag(appendSuffix(appendSuffix(stringResource(2131822108), stringResource(2131826242)), ""))
    val buttonText = stringResource(2131825440)
    val buttonType = ButtonType.FILLED
    val icon = painterResource(2131231406)
    val buttonTag = appendSuffix(stringResource(2131822108), stringResource(2131826252))
    val iconTag = appendSuffix(stringResource(2131822108), stringResource(2131826254))
    PrimaryButton(
        buttonText,
        modifier,
        buttonType,
        { onClick() },
        icon,
        contentDescription = contentDescription,
        textTestTag = buttonTag,
        iconTestTag = iconTag
    )
}

/**
 * Branch order sets priority: loading wins over error, and error wins over a response, so a state
 * with both an error and a response shows only the error.
 */
@Composable
fun HandleUiEvents(
    viewModel: PreferenceViewModel,
    state: PreferencesState,
    context: Context,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    onChange: () -> Unit
) {
    when {
        state.loading -> {
            // The dismiss callback does nothing, so the dialog stays until the state leaves
            // loading.
            LoadingDialog(onDismissRequest = {})
        }

        state.error -> {
            // Keyed on Unit, so a later error message arriving while this branch stays composed is
            // not shown again.
            LaunchedEffect(Unit) {
                showSnackBar(state.errorMessage.orEmpty(), SnackbarDuration.Short, "")
            }
        }

        state.response != null -> {
            // Writes preferencesSnapshotState during composition, then clears the details state so
            // the same response does not feed this branch again.
            viewModel.preferencesSnapshotState.value = state.response!!
            onChange()
            viewModel.detailsState.value = PreferencesState()
        }
    }
}

/**
 * Card holding the push switch; its on and off changes feed the permission flow in
 * EnrollmentScreen.
 */
@Composable
fun AlertSelectionCard(
    checkedState: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    isAllowNotification: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    location: PreferenceViewModel,
    enrollmentViewModel: EmailAlertViewModel,
) {
    val titleDescription = toAccessibilityText(stringResource(2131820983))
    val switchDescription = toAccessibilityText(stringResource(2131820983))
    val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    // The border color follows the theme, light or dark.
    val border = if (!isDark()) {
        BorderStroke(dimensionResource(2131166000), AppColors.borderLight)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.borderDark)
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165318),
                end = dimensionResource(2131165318)
            ),
        shape = RoundedCornerShape(dimensionResource(2131165659)),
        colors = cardColors,
        border = border
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val alertTitle = stringResource(2131820983)
            val textStyle = MaterialTheme.typography.titleSmall.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight(400),
                lineHeight = dpToSp(dimensionResource(2131165443))
            )
            val textColor = if (isDark()) AppColors.white else AppColors.textDark
            Text(
                alertTitle,
                Modifier
                    .padding(horizontal = dimensionResource(2131165318))
                    .semantics { contentDescription = titleDescription }
                    .testTag(appendSuffix(stringResource(2131820982), stringResource(2131826254)))
                    .weight(1f),
                textColor,
                style = textStyle
            )
            Switch(
                checked = checkedState.value,
                onCheckedChange = { checked ->
                    if (checked && !isAllowNotification.value) {
                        showDialog.value = true
                    } else {
                        // Turning off also clears submitEnabled, so select-all goes off, but the
                        // per-alert flags keep their values.
                        checkedState.value = checked
                        enrollmentViewModel.submitEnabled.value = checked
                    }
                },
                modifier = Modifier
                    .padding(horizontal = dimensionResource(2131165398))
                    .align(Alignment.CenterVertically)
                    .semantics { contentDescription = switchDescription }
                    .testTag(appendSuffix(stringResource(2131820982), stringResource(2131826273))),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AppColors.switchTrack,
                    uncheckedThumbColor = Color.Gray,
                    uncheckedTrackColor = Color.Transparent
                )
            )
        }
    }
}

/**
 * Fades the alert rows in and out as the positional list becomes non-empty or empty.
 */
@Composable
fun AlertList(
    context: Context,
    list: ArrayList<DeliveryAlert?>,
    enrollmentViewModel: EmailAlertViewModel,
    visible: () -> Unit,
    onClick: (Int,String) -> Unit,
) {
    AnimatedVisibility(
        visible = list.isNotEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Column {
            // Null entries are skipped but the original index is passed on, so [A, null, C] draws
            // rows 0 and 2, and each row toggles the flag at its own index.
            list.forEachIndexed { index, deliveryAlert ->
                if (deliveryAlert != null) {
                    AlertDestinationRow(deliveryAlert.type, enrollmentViewModel, index, visible, onClick)
                }
            }
        }
    }
}


/**
 * One toggleable row per supported alert; row is its index in both the positional list and the
 * flag list.
 */
@Composable
fun AlertDestinationRow(
    type: String,
    enrollmentViewModel: EmailAlertViewModel,
    row: Int,
    visible: () -> Unit,
    onClick: (Int,String) -> Unit,
) {
    // Shows as checked while select-all is on even if its own flag is false; a missing flag counts
    // as unchecked.
    val actualState =
        if (enrollmentViewModel.submitEnabled.value || enrollmentViewModel.alertChecked.getOrNull(row) == true) {
            true
        } else false

    // Runs on every composition of the row, before it is laid out.
    visible()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = actualState,
                role = Role.Checkbox,
                onValueChange = { onClick(row, type) }
            )
            .padding(start = dimensionResource(2131165318), end = dimensionResource(2131165318))
            .testTag(appendSuffix(stringResource(2131825094) + "_" + (row + 1), stringResource(2131826273))),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The row index goes into AlertItemTitle's type parameter, used only for its test tag, and
        // the alert type string is the displayed title.
        AlertItemTitle(row, Modifier.weight(1f), type)
        // The check icon follows only the flag, not select-all; while the flags are not yet seeded
        // the list is empty and no icon is drawn.
        if (enrollmentViewModel.alertChecked.isNotEmpty() && enrollmentViewModel.alertChecked[row]) {
            AlertCheckedIcon(row)
        }
    }
}

/**
 * Text is white in dark theme and black otherwise; type only numbers the test tag, from 1.
 */
@Composable
fun AlertItemTitle(
    type: Int,
    modifier: Modifier,
    alertTitle: String
) {
    val typeIdentifier2 = if (isDark()) AppColors.white else AppColors.black
    val textStyle = MaterialTheme.typography.titleSmall.copy(
        fontSize = dpToSp(dimensionResource(2131165276)),
        fontWeight = FontWeight(400),
        lineHeight = dpToSp(dimensionResource(2131165443))
    )
    Text(
        alertTitle,
        modifier
            .padding(top = dimensionResource(2131165318), bottom = dimensionResource(2131165318))
            .testTag(appendSuffix(stringResource(2131825094) + "_" + (type + 1), stringResource(2131826271))),
        typeIdentifier2,
        style = textStyle
    )
}

/**
 * Check mark for a selected row; index numbers its test tag from 1, matching the row's other tags.
 */
@Composable
fun AlertCheckedIcon(index: Int) {
    val icon = painterResource(2131231426)
    val iconDescription = toAccessibilityText(stringResource(2131821458))
    val tint = if (isDark()) AppColors.white else AppColors.textDark
    Icon(
        icon,
        iconDescription,
        Modifier
            .size(dimensionResource(2131165318))
            .testTag(
                appendSuffix(
                    stringResource(2131825094) + "_" + (index + 1),
                    joinTestTag(stringResource(2131821460), stringResource(2131826252))
                )
            ),
        tint
    )
}

/**
 * Draws the rows only while the flag passed in is true; EnrollmentContent passes the switch value,
 * which also controls its animation.
 */
@Composable
fun EnrollmentCardList(
    context:Context,
    enrollmentViewModel: EmailAlertViewModel,
    isEmailEnrollEnabled: Boolean,
    alertChecked: ArrayList<DeliveryAlert?>,
    visible: () -> Unit,
    onCardClick: (Int,String) -> Unit,
) {
    Column {
        if (isEmailEnrollEnabled) {
            AlertList(
                context,
                alertChecked,
                enrollmentViewModel,
                visible,
                { index, type -> onCardClick(index, type) }
            )
        }
    }
}

/**
 * Top bar whose back action runs onBackClicked before popping the back stack; in dark theme a
 * divider is drawn below it.
 */
@Composable
fun EnrollmentHeader(
    navController: NavController,
    onBackClicked:  () -> Unit,
) {
    Column {
        val backIcon = painterResource(2131231331)
        val backDescription = stringResource(2131825095)
        val title = toAccessibilityText(stringResource(2131821146))
        val backTitle = toAccessibilityText(stringResource(2131825095))
        val titleTag = stringResource(2131821145)
        val backTag = stringResource(2131825097)
        AppTopBar(
            title,
            navigationContentDescription = backTitle,
            navigationIcon = backIcon,
            navigationIconDescription = backDescription,
            onNavigationClick = {
                onBackClicked()
                navController.popBackStack()
            },
            titleTestTag = titleTag,
            navigationTestTag = backTag
        )
        if (isDark()) {
            HorizontalDivider(Modifier.fillMaxWidth(), dimensionResource(2131166000), AppColors.dividerDark)
        }
    }
}


/**
 * isVisible is called on every composition of the card.
 */
@Composable
fun SelectAllCard(
    viewModel: EmailAlertViewModel,
    isVisible: () -> Unit,
    onSelectAllClick:  () -> Unit
) {
    isVisible()

    val selectAllDescription = toAccessibilityText(stringResource(2131825639))
    val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    val border = if (!isDark()) {
        BorderStroke(dimensionResource(2131166000), AppColors.borderLight)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.borderDark)
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318), bottom = dimensionResource(2131165318)),
        shape = RoundedCornerShape(dimensionResource(2131165659)),
        colors = cardColors,
        border = border
    ) {
        // The new value is stored before onSelectAllClick runs, because the caller's callback
        // copies submitEnabled into every flag; the other order would copy the old value.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = viewModel.submitEnabled.value,
                    role = Role.Checkbox,
                    onValueChange = { checked ->
                        viewModel.submitEnabled.value = checked
                        onSelectAllClick()
                    }
                )
                .testTag(appendSuffix(stringResource(2131825590), stringResource(2131826273))),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val title = stringResource(2131825639)
            val textColor = if (isDark()) AppColors.white else AppColors.black
            val textStyle = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165318)),
                lineHeight = dpToSp(dimensionResource(2131165386))
            )
            Text(
                title,
                Modifier
                    .weight(1f)
                    .padding(
                        start = dimensionResource(2131165318),
                        top = dimensionResource(2131165318),
                        bottom = dimensionResource(2131165318)
                    )
                    .semantics { contentDescription = selectAllDescription }
                    .testTag(appendSuffix(stringResource(2131825590), stringResource(2131826271))),
                textColor,
                style = textStyle
            )
            // The check mark follows submitEnabled alone.
            if (viewModel.submitEnabled.value) {
                Icon(
                    painterResource(2131231426),
                    toAccessibilityText(stringResource(2131821458)),
                    Modifier
                        .padding(end = dimensionResource(2131165318))
                        .size(dimensionResource(2131165318))
                        .testTag(appendSuffix(stringResource(2131821459), stringResource(2131826252))),
                    if (!isDark()) AppColors.black else AppColors.white
                )
            }
        }
    }
}

/**
 * A horizontal divider with side padding, in the shared divider color.
 */
@Composable
fun EnrollmentDivider() {
    HorizontalDivider(
        Modifier.padding(horizontal = dimensionResource(2131165388)),
        dimensionResource(2131166000),
        AppColors.divider
    )
}

@Composable
fun ShowSaveReminder(enrollmentViewModel: EmailAlertViewModel) {
    val message = stringResource(2131824443)
    // Comparing with true treats a null reminder as not shown; confirming clears it, which removes
    // the dialog on the next recomposition.
    if (enrollmentViewModel.saveReminder.value == true) {
        val title = stringResource(2131824079)
        val dialogTag = appendSuffix(stringResource(2131824474), stringResource(2131826242))
        val buttonText = stringResource(2131822075)
        ConfirmationDialog(
            title,
            message,
            positive = buttonText,
            testTagPositive = dialogTag,
            onConfirm = { enrollmentViewModel.saveReminder.value = false }
        )
    }
}



/**
 * Maps the save state to a loading dialog, an error snackbar, or a success exit; the success exit
 * also needs the view model's address to be non-empty.
 */
@Composable
fun SaveAlertHandler(
    saveAlertState: EnrollmentState,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    context: Context,
    location: PreferenceViewModel,
    navController: NavController,
    viewModel: PreferencesDataModel?,
) {
    when {
        saveAlertState.loading -> {
            // The dismiss callback does nothing, so the dialog stays until the state leaves
            // loading.
            LoadingDialog(onDismissRequest = {})
        }

        saveAlertState.error -> {
            LaunchedEffect(Unit) {
                showSnackBar(saveAlertState.errorMessage.orEmpty(), SnackbarDuration.Short, "")
            }
        }

        else -> {
            // Reads the address from PreferenceViewModel, not from EmailAlertViewModel, which
            // seeds the flags.
            if(location.emailAddress.value.isNotEmpty())
            {
                saveAlertState.enrollmentResponse?.let {
                    ProcessEnrollmentUpdates(
                        it,
                        navController,
                        showSnackBar,
                        viewModel,
                        saveAlertState.isApplyAllChecked,
                        location
                    )
                }
            }
        }
    }
}

/**
 * Forwards the user data and event tag unchanged to the profile menu event tracker.
 */
fun trackEvent(userDataPreference: UserDataPreference, eventTag: String) {
    logEvent(userDataPreference, eventTag)
}
