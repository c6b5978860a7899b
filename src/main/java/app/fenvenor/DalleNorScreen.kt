/*
 * Builds the Compose screen for reviewing a delivery hold and its rescheduled date. DalleNorRoute
 * is the entry point: it fires a one-time analytics tag, sends system back through onDalleNorBack,
 * passes the removal response state to handleRescheduleResponse, then draws DalleNorScaffold. The
 * scaffold stacks a header, a bordered card with the contact row, summary, date line and a
 * clickable navigation text, a divider, a help section and a link text. One remembered Boolean,
 * showDialog, is shared by the page: StatusText sets it, and the scaffold composes
 * CancelHoldDialog while it is true.
 */
package app.fenvenor

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorData
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.VacationInformation
import androidx.navigation.NavController
import coil3.compose.k_2
import app.dallenor.ui.CancelHoldDialog
import app.dallenor.ui.DalleNorHeader
import app.dallenor.ui.DalleNorSummary
import app.dallenor.ui.navigateToDalleNor
import app.dallenor.ui.onDalleNorBack
import app.dallenor.ui.onDalleNorClose
import app.dallenor.reschedule3.RescheduleUserEvent
import app.dallenor.reschedule3.RescheduleUserState
import app.eldaren.HelpSection
import app.eldaren.handleRescheduleResponse
import app.ui.AppScaffold
import app.ui.ToggleText
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import app.support.AutomationStrings
import app.support.dpToSp
import app.hold.TealiumTag
import app.eldaren.HoldTopBar as DalleNorTopBar

/**
 * Draws an underlined, semibold clickable text; a tap calls navigateToDalleNor with a scope from
 * rememberCoroutineScope, so work launched there is cancelled when this button leaves composition.
 * userState is untyped here and passed through unchanged.
 */
@Composable
fun NavigationButton(userState: Any?, navController: NavController) {
    val edit = stringResource(2131822689)
    // The accessibility description and the test tag hint are both derived from resource strings
    // through AutomationStrings, the same pattern each text composable in this file follows.
    val editContentDescription = AutomationStrings.joinWithUnderscore(edit)
    val editHint = AutomationStrings.appendSuffix(stringResource(2131825242),
        stringResource(2131826249))
    val coroutineScope = rememberCoroutineScope()
    ToggleText(
        modifier = Modifier.clickable {
            navigateToDalleNor(coroutineScope, userState, navController)
        },
        text = edit,
        contentDescription = editContentDescription,
        hintText = editHint,
        style = MaterialTheme.typography.bodyLarge.copy(
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkModeText else AppColors.lightModeText,
            fontWeight = FontWeight.SemiBold,
            textDecoration = TextDecoration.Underline,
            lineHeight = dpToSp(dimensionResource(2131165980))
        ),
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkModeText else AppColors.lightModeText,
    )
}

/**
 * Shows the rescheduled delivery date in the secondary text color. When rescheduleDeliveryDate is
 * null the text falls back to empty, yet the Row and Text are still composed.
 */
@Composable
fun RescheduleDateText(vacationInformation: VacationInformation) {
    val rescheduledDateText = vacationInformation.rescheduleDeliveryDate?.let {
        // The date is inserted as a format argument of the string resource.
        stringResource(2131824275, it)
    } ?: ""
    val contentDescription = AutomationStrings.joinWithUnderscore(rescheduledDateText)
    val hintText = AutomationStrings.appendSuffix(
        stringResource(2131825346),
        stringResource(2131826269)
    )

    Row {
        Text(
            text = rescheduledDateText,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkModeSecondaryText else AppColors.lightModeSecondaryText,
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131165452))
            ),
            modifier = Modifier
                .semantics { this.contentDescription = contentDescription }
                .testTag(hintText)
        )
    }
}

/**
 * Centered underlined link text whose tap only sets the shared showDialog flag to true;
 * DalleNorScaffold reacts by composing CancelHoldDialog on the next recomposition. Nothing in this
 * function sets the flag back to false.
 */
@Composable
fun StatusText(showDialog: MutableState<Boolean>) {
    val textUpdateInternetDetails = stringResource(2131825269)
    val contentDescription = AutomationStrings.joinWithUnderscore(textUpdateInternetDetails)
    val hintText = AutomationStrings.appendSuffix(stringResource(2131825270),
        stringResource(2131826242))

    Text(
        text = textUpdateInternetDetails,
        color = AppColors.linkText,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier
            .padding(top = dimensionResource(2131165379))
            .fillMaxWidth()
            .clickable { showDialog.value = true }
            .semantics { this.contentDescription = contentDescription }
            .testTag(hintText)
    )
}

/**
 * Lays out one row: a left column at 75% of the row width with the summary and an optional date
 * line, and the remaining width holding the navigation text pushed to the end. The type parameter
 * lets any state be passed in, while the date line appears only for a RescheduleUserState.
 */
@Composable
fun <USER_STATE> DalleNorContent(
    navController: NavController,
    userState: USER_STATE,
    dalleNorData: DalleNorData
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.fillMaxWidth(0.75f)) {
            DalleNorSummary(dalleNorData)

            // The is check smart casts userState so vacationInformation can be read; when called
            // from DalleNorCard the check always passes, since that caller's parameter is already
            // a RescheduleUserState.
            if (userState is RescheduleUserState) {
                RescheduleDateText(userState.vacationInformation)
            }
        }

        Column {
            // Edit button aligned to the end of the row
            Column(
                modifier = Modifier.align(Alignment.End).fillMaxWidth(),
                horizontalAlignment = Alignment.End
            ) {
                NavigationButton(userState, navController)
            }
        }
    }
}

/**
 * A bordered surface-colored card with ContactRow above DalleNorContent, which receives both the
 * whole state and its dalleNorData.
 */
@Composable
fun DalleNorCard(userState: RescheduleUserState, navController: NavController) {
    Row(modifier = Modifier.padding(top = dimensionResource(2131165318))) {
        Card(
            modifier = k_2.c(Modifier).fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(2131165659)),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            border = if (DarkThemeChecker.isDarkTheme()) {
                // Only the border color follows the theme; both branches use the same stroke width
                // dimension.
                BorderStroke(dimensionResource(2131166000), AppColors.darkModeBorder)
            } else {
                BorderStroke(dimensionResource(2131166000), AppColors.lightModeBorder)
            }
        ) {
            Column(
                modifier = Modifier.padding(dimensionResource(2131165318))
            ) {
                ContactRow()
                DalleNorContent(navController, userState, userState.dalleNorData)
            }
        }
    }
}

/**
 * A single heading text with its own description and test tag; it takes no parameters, so its
 * content depends only on resources and the current theme.
 */
@Composable
fun ContactRow() {
    val addAddress = stringResource(2131825344)
    val contentDescription = AutomationStrings.joinWithUnderscore(addAddress)
    val hintText = AutomationStrings.appendSuffix(stringResource(2131825347),
        stringResource(2131826254)
    )

    Row(modifier = k_2.c(Modifier)) {
        Text(
            text = addAddress,
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkModeText else AppColors.lightModeText,
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131165980))
            ),
            modifier = Modifier
                .semantics { this.contentDescription = contentDescription }
                .testTag(hintText)
        )
    }
}

/**
 * showDialog is remembered here rather than in StatusText so the flag survives recomposition of
 * the whole page and can be read by this function and written by StatusText.
 */
@Composable
fun DalleNorScaffold(
    userState: RescheduleUserState,
    userEvent: RescheduleUserEvent,
    navController: NavController
) {
    val showDialog = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // The dialog is composed only while the flag is true, and it receives the MutableState object
    // itself rather than its current value.
    if (showDialog.value) {
        CancelHoldDialog(
            showDialog = showDialog,
            userState = userState,
            userEvent = userEvent
        )
    }
    AppScaffold(
        topBar = {
            Row(modifier = k_2.c(Modifier)) {
                // The close action is handed to the top bar as a lambda; onDalleNorClose gets this
                // scaffold's coroutine scope and the current state.
                DalleNorTopBar(navController, {
                    onDalleNorClose(coroutineScope, userState)
                })
            }
        }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The Column fills the padded Box and scrolls vertically, so the header, card,
            // divider, help section and link text can together exceed the screen height.
            Column(
                modifier = k_2.c(Modifier.padding(dimensionResource(2131165318)))
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                DalleNorHeader()
                DalleNorCard(userState, navController)
                HorizontalDivider(
                    modifier = Modifier.padding(
                        top = dimensionResource(2131165378),
                        bottom = dimensionResource(2131165318)
                    ),
                    thickness = dimensionResource(2131165400),
                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkModeDivider else AppColors.lightModeDivider
                )
                // A null deliveryAddress makes the comparison false, so the help section receives
                // false both for a non-US country and for a missing address; the match is exact
                // and case-sensitive.
                HelpSection(userState.dalleNorData.deliveryAddress?.country == "US")
                StatusText(showDialog)
            }
        }
    }
}

/**
 * The route's coroutine scope serves the back handler. handleRescheduleResponse is called directly
 * in the composable body, so it runs on every recomposition of the route, always with
 * refreshPreferences set to false, and receives the snack bar callback and the nav controller.
 */
@Composable
fun DalleNorRoute(
    navController: NavController,
    userState: RescheduleUserState,
    userEvent: RescheduleUserEvent,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, the tag fires once when the route enters composition, not on each
    // recomposition; if the map has no entry for that key, the safe call skips it.
    LaunchedEffect(key1 = Unit) {
        // Call Tealium API
        userState.dalleNorTealiumUtil.tagActions[TealiumTag.SELECT_HOLD_RESCHEDULE_EDIT_SCREEN_TAG]?.invoke()
    }
    DisposableEffect(Unit) {
        onDispose { }
    }
    // While this route is composed, system back goes through onDalleNorBack instead of the
    // default pop. Navigation therefore always runs the screen's own back logic with the current
    // user state.
    BackHandler {
        onDalleNorBack(navController, coroutineScope, userState)
    }

    // Handle response events
    handleRescheduleResponse(
        removeDalleNorResponseState = userState.removeDalleNorState,
        refreshPreferences = false,
        dalleNorTealiumUtil = userState.dalleNorTealiumUtil,
        showSnackBar = showSnackBar,
        navController = navController
    )

    // The state and event objects go on to the scaffold, which passes them to CancelHoldDialog
    // and, for the state, to the card and top bar actions.
    DalleNorScaffold(userState, userEvent, navController)
}
