/*
 * Composes the screen shown after a label is created, and the logic around it. LabelCreatedScreen
 * composes the scaffold, then two result handlers that read request states held in
 * LabelCreatedPageState, write loading flags and the label image back into it, or show snackbars.
 * A payment options sheet and the header's click share one saveable expanded flag. System back and
 * the top bar's back both go through navigateToHomeScreen. That function pops to home, hands flags
 * to the home entry through its saved state handle and clears shipment data from the session.
 */
package app.payment.charges

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.screen.compose.DataStateHandler as ApiResultHandler
import coil3.compose.k_2
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import app.ui.AppScaffold
import app.ui.AppText as ConfiguredText
import app.forms.ShowErrorAlert
import footer.LabelFooter
import app.labelpage.LabelCreatedPageState
import app.labelpage.LabelCreatedPageUserEvents
import message.ShipmentHeaderSection
import app.shipping2.SessionManager
import app.ui.state.ButtonText as TextConfig
import theme.isDarkTheme
import app.support.AppConfig
import app.support.OnResumeEffect
import app.support.joinWithUnderscore as automationAppendSuffix
import app.support.dpToSp
import utils.showSnackbar

/**
 * Reads voidStates on each recomposition and hands the data state to ApiResultHandler. The first
 * lambda does nothing. The second checks the response status code. The trailing lambda shows the
 * same "failed" snackbar as a non-success code.
 */
@Composable
fun handleVoidResult(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    state: LabelCreatedPageState
) {
    val context = LocalContext.current
    val voidStates = state.voidStates
    ApiResultHandler(voidStates.value.dataState, {}, {
        // If the response, status or code is null, the code becomes "0", so it is handled like any
        // other non-success code.
        val code = voidStates.value.shipmentResponse.voidResponse?.response?.responseStatus?.code ?: "0"
        // Response code "1" marks a successful void
        if (code == "1") {
            // Keyed on Unit, so onVoidSuccess runs once while this branch stays composed, not
            // again on each recomposition.
            LaunchedEffect(Unit) {
                onVoidSuccess(showSnackBar, context, navController, state)
            }
        } else {
            showSnackBar(context.getString(2131823248), SnackbarDuration.Short, "failed")
        }
    }) {
        showSnackBar(context.getString(2131823248), SnackbarDuration.Short, "failed")
    }
}

@Composable
fun LabelCreatedContent(
    userState: LabelCreatedPageState,
    userEvents: LabelCreatedPageUserEvents
) {
    // Only this suffixed copy of the title goes into the content description. The visible text
    // below uses the plain string.
    val titleText = stringResource(2131826357).automationAppendSuffix()
    Column(
        modifier = Modifier
            .padding(dimensionResource(2131165318))
            .height(IntrinsicSize.Min)
    ) {
        // TextConfig is a mutable holder. Its text, modifier and style are set one by one and then
        // passed whole to ConfiguredText.
        val title = TextConfig()
        title.text = stringResource(2131826357)
        title.modifier = Modifier
            .lanvoTroWhitelist()
            .testTag(stringResource(2131826271, stringResource(2131825743)))
            .semantics { contentDescription = titleText }
        // Color follows isDarkTheme. Font size and line height come from dimension resources
        // converted with dpToSp.
        title.style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme()) AppColors.textOnDark else AppColors.textOnLight,
            fontSize = dimensionResource(2131165980).dpToSp(),
            fontWeight = FontWeight.Bold,
            lineHeight = dimensionResource(2131165435).dpToSp()
        )
        ConfiguredText(title)
        // An empty pageMessage becomes null, so the header section is left out when there is no
        // message.
        userState.pageMessage.ifEmpty { null }?.let { ShipmentHeaderSection(it) }
        SectionDivider()
        UserSection(userState, userEvents)
        // The summary is composed only while the charges breakdown is open, and it animates in and out.
        androidx.compose.animation.AnimatedVisibility(visible = userState.isExpanded.value) {
            val details = userState.uiState
            PaymentSummary(details.appliedOptions, details.paymentMethod)
        }
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(dimensionResource(2131165442))
        )
        LabelFooter()
    }
}

/**
 * The label switches on noOfShipperAccounts, where null or non-numeric text counts as 1. "3" picks
 * the first string, while "1", "abc" or null picks the second. Tapping the label opens the sheet
 * through the caller's expanded state.
 */
@Composable
fun DropdownHeader(expanded: MutableState<Boolean>, userState: LabelCreatedPageState) {
    val otherPaymentsText = stringResource(2131821308).automationAppendSuffix()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(2131165318))
    ) {
        val header = TextConfig()
        header.text = if ((userState.uiState.noOfShipperAccounts?.toIntOrNull() ?: 1) > 1) {
            stringResource(2131821293)
        } else {
            stringResource(2131821308)
        }
        header.modifier = Modifier
            .lanvoTroWhitelist()
            .testTag(stringResource(2131826271, stringResource(2131821276)))
            .padding(dimensionResource(2131165398))
            .clickable { expanded.value = true }
            .semantics { contentDescription = otherPaymentsText }
        header.style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme()) AppColors.textOnDark else AppColors.textOnLight,
            fontSize = dimensionResource(2131165276).dpToSp(),
            fontWeight = FontWeight.SemiBold,
            textDecoration = TextDecoration.Underline,
            lineHeight = dimensionResource(2131165453).dpToSp()
        )
        ConfiguredText(header)
    }
}

/**
 * Thin top-padded divider whose color follows the theme.
 */
@Composable
fun TopDivider() {
    HorizontalDivider(
        modifier = Modifier
            .padding(top = dimensionResource(2131165379))
            .height(dimensionResource(2131166000)),
        color = if (isDarkTheme()) AppColors.dividerOnDark else AppColors.dividerOnLight
    )
}

@Composable
fun SectionDivider() {
    HorizontalDivider(
        modifier = Modifier
            .padding(top = dimensionResource(2131165318), bottom = dimensionResource(2131165318))
            .fillMaxWidth(),
        thickness = dimensionResource(2131166000),
        color = AppColors.sectionDividerOnDark.takeIf { isDarkTheme() } ?: AppColors.dividerOnLight
    )
}

/**
 * Back press and the top bar's back action both call navigateToHomeScreen, so either way the
 * screen is left with the same state cleanup.
 */
@Composable
fun LabelCreatedScaffold(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    state: LabelCreatedPageState,
    userEvents: LabelCreatedPageUserEvents
) {
    val context = LocalContext.current

    BackHandler { navigateToHomeScreen(navController, context, state) }

    AppScaffold(
        topBar = {
            LabelCreatedTopBar { navigateToHomeScreen(navController, context, state) }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            LabelCreatedBody(showSnackBar, state, userEvents, navController)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LabelCreatedBody(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    state: LabelCreatedPageState,
    userEvents: LabelCreatedPageUserEvents,
    navController: NavController
) {
    // Here null or unparsable counts are read as 0, so only a count of 2 or more gives true.
    val hasMultiplePayments = (state.uiState.noOfShipperAccounts?.toIntOrNull() ?: 0) > 1
    // While isBusy is true, the alert shows searchText as its message and reports through
    // userEvents.handleAlert.
    if (state.isBusy.value) {
        ShowErrorAlert(stringResource(2131821215), state.searchText.value, userEvents.handleAlert)
    }
    // rememberSaveable keeps the open state across configuration changes. It starts open only when
    // there is more than one shipper account, so in that case the sheet appears right away.
    val expanded = rememberSaveable {
        mutableStateOf((state.uiState.noOfShipperAccounts?.toIntOrNull() ?: 0) > 1)
    }

    if (expanded.value) {
        // The first lambda passes expanded to selectPaymentOption. The second closes the sheet.
        // The sheet shows while expanded is true.
        PaymentOptionsSheet(
            { selectPaymentOption(expanded, userEvents, state) },
            { expanded.value = false },
            true,
            hasMultiplePayments
        )
    }

    // Providing null turns off the overscroll effect for the list below.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyColumn {
            // LazyColumnBuilder returns a function, and it is applied here to the LazyColumn scope
            // to emit the items.
            LazyColumnBuilder(state, userEvents, showSnackBar, hasMultiplePayments, navController, expanded)(this)
        }
    }
}

/**
 * Full-width card that opens the profile when tapped. Its border width is shared, while the border
 * color depends on the theme.
 */
@Composable
fun SignOutButton(
    navController: NavController,
    userDataPreference: UserDataPreference
) {
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    val border = if (!isDarkTheme()) {
        BorderStroke(dimensionResource(2131166000), AppColors.borderOnLight)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.borderOnDark)
    }
    Card(
        modifier = k_2.c(Modifier)
            .fillMaxWidth()
            .padding(dimensionResource(2131165318))
            .clickable { openProfile(navController, userDataPreference) },
        shape = RoundedCornerShape(dimensionResource(2131165659)),
        colors = colors,
        border = border,
        content = { ProfileCardContent() }
    )
}

/**
 * The loading branch sets both flags. On success, isLabelLoading clears only once a barcode image
 * arrives, and isLoading clears only once eatn is non-null. The error branch clears isLoading but
 * leaves isLabelLoading unchanged.
 */
@Composable
fun LabelResponseHandler(labelCreatedPageUserState: LabelCreatedPageState) {
    ApiResultHandler(labelCreatedPageUserState.shipmentStates.value.dataState, {
        labelCreatedPageUserState.isLoading = true
        labelCreatedPageUserState.isLabelLoading = true
    }, {
        val response = labelCreatedPageUserState.shipmentStates.value.state
        response.barcodeImage?.let {
            // The image is stored in state before its loading flag is cleared.
            labelCreatedPageUserState.labelImage = it
            labelCreatedPageUserState.isLabelLoading = false
        }
        if (response.eatn != null) {
            labelCreatedPageUserState.isLoading = false
        }
    }) {
        labelCreatedPageUserState.isLoading = false
    }
}

fun navigateToHomeScreen(navController: NavController, context: Context, state: LabelCreatedPageState) {
    // inclusive = false keeps the home entry, so the current entry afterwards is home. The writes
    // below must come after the pop, or they would land on this screen's entry. If home is not on
    // the back stack, nothing is popped and they go to whatever entry is current.
    navController.popBackStack<HomeDestination.HomeScreen>(inclusive = false)

    // Tell the home screen which tab to show and that its data must be reloaded
    navController.currentBackStackEntry?.savedStateHandle?.set("SELECTED_BOTTOM_TAB", "ship")
    navController.currentBackStackEntry?.savedStateHandle?.set("isHomeDataRefreshRequired", true)
    navController.currentBackStackEntry?.savedStateHandle?.set("IsMINOLINLabelCreatedFlow", true)

    // The label flow flag and the session's shipment and label data are cleared. If sessionData is
    // null, only the flag changes.
    AppConfig.isLabelFlowActive = false
    SessionManager.getInstance().sessionData?.let {
        it.shipmentDetails = null
        it.labelCreatedData = null
    }

    // The tracking number snackbar is shown after navigation, using the caller's context.
    showSnackbar(context, state.uiState.shipmentTrackingNumber)
}

/**
 * Entry point. Its defaults let it be called with no arguments. One coroutine scope is shared by
 * the reset on first composition and the refresh on resume.
 */
@Composable
fun LabelCreatedScreen(
    navController: NavController = rememberNavController(),
    showSnackBar: (String, SnackbarDuration, String) -> Unit = { _, _, _ -> },
    state: LabelCreatedPageState = LabelCreatedPageState(),
    userEvents: LabelCreatedPageUserEvents = LabelCreatedPageUserEvents()
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    LabelCreatedScaffold(navController, showSnackBar, state, userEvents)
    // Both handlers run on every recomposition of this screen, next to the scaffold, and update
    // state that the scaffold reads.
    LabelResponseHandler(state)
    handleVoidResult(navController, showSnackBar, state)

    // Runs once while the screen stays composed. ResetDataStoreLambda returns a function that is
    // called right away.
    LaunchedEffect(Unit) {
        ResetDataStoreLambda(context, scope, state)()
    }

    // The lambda given to OnResumeEffect calls refreshLabel with the shared scope, the user events
    // and the page state.
    OnResumeEffect(null) { refreshLabel(scope, userEvents, context, state) }
}
