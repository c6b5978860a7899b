/*
 * Builds the Compose screen shown after a guest shipping label is created. It is laid out as an
 * info header, a create-profile card, a card with the status and tracking number and a copy
 * action, and a help card, all inside a themed scaffold. showScreen is the entry point: it starts
 * page-view tracking, hands the state's initial state to the events object, then passes the same
 * state to showScaffold. showScaffold creates one coroutine scope and threads it down through
 * showContent to every click callback, so tracking and navigation calls are launched on it rather
 * than run inline. Both ways of closing the screen end in selectHomeTab, which writes values into
 * the previous back-stack entry before popping.
 */
@file:JvmName("ShipTrackingContent")

package app.payment.charges

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import app.help.HelpCard
import app.labelpage.GuestLabelCreatedPageUserState
import app.labelpage.GuestShippingLabelCreatedPageUserEvents
import app.support.AutomationStrings
import app.support.dpToSp as toSp
import app.support.getTruncatedClassName
import theme.isDarkTheme
import app.ui.ClickableSectionCard
import app.ui.ThemedScaffoldHelper
import app.ui.theme2.AppColors
import app.ui.theme2.LocalPaddings as PaddingsLocal

import coil3.compose.k_2

import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.navigation.destination.ShipDestination

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Draws a thin rule whose thickness comes from the size1 dimension and whose color switches
 * between dividerDark and dividerLight on the theme check.
 */
@Composable
fun showDivider() {
    // Only the height is set, so the divider spans whatever width its parent gives it.
    HorizontalDivider(
        modifier = Modifier.height(dimensionResource(R.dimen.size1)),
        color = if (isDarkTheme()) AppColors.dividerDark else AppColors.dividerLight
    )
}

/**
 * Renders a status header and the current status text. Because state.changedStatus.value is read
 * during composition, any change to that value recomposes this block.
 */
@Composable
fun showStatus(state: GuestLabelCreatedPageUserState) {
    Column(
        k_2.c(
            Modifier.padding(
                top = PaddingsLocal.current.tableToStatus,
                end = dimensionResource(R.dimen.size18)
            )
        ).fillMaxWidth()
    ) {
        // The accessibility description is the header string run through joinWithUnderscore, so
        // assistive tools and tests see that joined form rather than the plain visible text.
        val statusHeaderDescription =
            AutomationStrings.joinWithUnderscore(stringResource(R.string.label_created_page_status_header))
        // The test tag is built by appending the shared qa_label_suffix to the header's QA name.
        // The other labels on this page use the same pattern, so tests can find each text by tag.
        Text(
            stringResource(R.string.label_created_page_status_header),
            modifier = k_2.c(Modifier)
                .padding(top = dimensionResource(R.dimen.size18))
                .semantics { contentDescription = statusHeaderDescription }
                .testTag(
                    AutomationStrings.appendSuffix(
                        stringResource(R.string.label_created_page_status_header_qa_name),
                        stringResource(R.string.qa_label_suffix)
                    )
                ),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = if (isDarkTheme()) AppColors.coolGray2 else AppColors.coolGray8,
                fontWeight = FontWeight.W500,
                lineHeight = dimensionResource(R.dimen.status_header_line_height).toSp()
            )
        )
        // Shows the status value itself, padded below the header with its own line height and the
        // gray3/gray5 theme colors.
        Text(
            state.changedStatus.value,
            modifier = k_2.c(
                Modifier.padding(
                    top = dimensionResource(R.dimen.status_value_top_padding),
                    bottom = dimensionResource(R.dimen.size18)
                )
            ),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = if (isDarkTheme()) AppColors.gray3 else AppColors.gray5,
                fontWeight = FontWeight.W500,
                lineHeight = dimensionResource(R.dimen.status_value_line_height).toSp()
            )
        )
    }
}

/**
 * Shows the tracking-number label and value stacked at the start of the row, with a copy icon
 * pushed to the end by SpaceBetween. The copy behaviour is entirely the caller's
 * copyTrackingNumber lambda, so this composable holds no clipboard logic.
 */
@Composable
fun showTrackingNumber(trackingNumber: String?, copyTrackingNumber: () -> Unit) {
    val scope = rememberCoroutineScope()
    val trackingNumbLabel =
        AutomationStrings.joinWithUnderscore(stringResource(R.string.label_created_page_tracking_number_label))
    val copyDescription =
        AutomationStrings.joinWithUnderscore(stringResource(R.string.label_created_page_copy_tracking_number_desc))
    // A null or empty tracking number is described as "N/A", the same text shown on screen. For
    // example, null gives the label, a space and "N/A", which is then joined.
    val trackingNumbQADesc = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.label_created_page_tracking_number_label) + " " + (if (trackingNumber.isNullOrEmpty()) "N/A" else trackingNumber)
    )
    Box(Modifier) {
        // The end padding keeps the copy icon off the card edge, and the top padding uses the
        // shared tableToStatus spacing so this row lines up with the status block above.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = PaddingsLocal.current.tableToStatus, end = dimensionResource(R.dimen.size18)),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // mergeDescendants = true turns the label and value into one accessibility node, so a
            // screen reader reads them together. The empty lambda adds no properties of its own.
            Column(
                Modifier
                    .padding(end = dimensionResource(R.dimen.size18))
                    .semantics(mergeDescendants = true) { }
            ) {
                // The label carries lanvoTroWhitelist while the value below carries lanvoTroMask.
                // Each modifier belongs to its own text, so keep them with those texts when
                // restructuring.
                Text(
                    stringResource(R.string.label_created_page_tracking_number_label),
                    modifier = Modifier
                        .lanvoTroWhitelist()
                        .semantics { contentDescription = trackingNumbLabel }
                        .testTag(
                            AutomationStrings.appendSuffix(
                                stringResource(R.string.label_created_page_tracking_number_label_qa_name),
                                stringResource(R.string.qa_label_suffix)
                            )
                        )
                        .padding(top = dimensionResource(R.dimen.tracking_label_top_padding)),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = if (isDarkTheme()) AppColors.coolGray2 else AppColors.coolGray8,
                        lineHeight = dimensionResource(R.dimen.tracking_number_line_height).value.sp
                    )
                )

                // Applies the same null-or-empty rule as trackingNumbQADesc, so the visible value
                // and its description never disagree.
                Text(
                    if (trackingNumber.isNullOrEmpty()) "N/A" else trackingNumber,
                    modifier = Modifier
                        .lanvoTroMask()
                        .padding(
                            end = dimensionResource(R.dimen.padding_small),
                            bottom = dimensionResource(R.dimen.tracking_bottom_padding)
                        )
                        .semantics { contentDescription = trackingNumbQADesc }
                        .testTag(
                            AutomationStrings.appendSuffix(
                                stringResource(R.string.label_created_page_tracking_number_value_qa_name),
                                stringResource(R.string.qa_label_suffix)
                            )
                        ),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = if (isDarkTheme()) AppColors.gray3 else AppColors.gray5,
                        lineHeight = dimensionResource(R.dimen.tracking_number_line_height).value.sp
                    )
                )
            }
            // The two strings are concatenated with no separator between them.
            val iconCopyQADesc = stringResource(R.string.label_created_page_copy_tracking_number_click_label) +
                stringResource(R.string.label_created_page_tracking_number_label)
            // Because padding comes before clickable in the chain, the bottom padding sits outside
            // the clickable area. The copy description is set both as the icon's
            // contentDescription parameter and again through semantics.
            Icon(
                painterResource(R.drawable.copy_filled),
                copyDescription,
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(bottom = dimensionResource(R.dimen.tracking_bottom_padding))
                    .semantics { contentDescription = copyDescription }
                    .testTag(
                        AutomationStrings.appendSuffix(
                            stringResource(R.string.label_created_page_copy_tracking_number_qa_name),
                            stringResource(R.string.qa_button_suffix)
                        )
                    )
                    .clickable(onClickLabel = iconCopyQADesc) {
                        // Fires even when the tracking number is null or "N/A"; what happens then
                        // is decided by the lambda passed from showCard.
                        copyTrackingNumber()
                    },
                tint = if (isDarkTheme()) AppColors.coolGray2 else AppColors.coolGray8
            )
        }
    }
}

/**
 * Wraps the status and tracking number in a rounded card whose border switches between borderLight
 * and HooverLinkBlue by theme. The copy click is routed back into the state object together with
 * everything it needs.
 */
@Composable
fun showCard(
    state: GuestLabelCreatedPageUserState,
    showSnackBar: (message: String, snackBarDuration: SnackbarDuration, actionLabel: String?) -> Unit,
    coroutineScope: CoroutineScope,
    analyticsTag: () -> Unit
) {
    // LocalContext can only be read during composition, so it is captured here for the click
    // lambda below to use later.
    val context = LocalContext.current
    Card(
        k_2.c(Modifier)
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.size18)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.size9)),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        border = if (!isDarkTheme())
            BorderStroke(dimensionResource(R.dimen.size1), AppColors.borderLight)
        else BorderStroke(dimensionResource(R.dimen.size1), AppColors.HooverLinkBlue)
    ) {
        // Status and Tracking Number
        showStatus(state)
        // Each tap calls state.copyTrackingNumber with the captured context, the shared scope, the
        // snackbar callback and analyticsTag. How these are combined is defined in the state
        // class.
        showTrackingNumber(state.trackingNumber) {
            state.copyTrackingNumber(context, coroutineScope, showSnackBar, analyticsTag)
        }
    }
}

/**
 * The centred header block: a large info icon, a questions title marked as a heading, and a body
 * text, all in a vertically scrollable column.
 */
@Composable
fun showInfoRows() {
    Box(
        Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The parent Column in showContent has no scroll modifier, so this is where this header's
        // content gains scrolling.
        Column(
            k_2.c(
                Modifier.padding(
                    start = dimensionResource(R.dimen.size18),
                    end = dimensionResource(R.dimen.size18),
                    top = dimensionResource(R.dimen.size18)
                )
            ).verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fixed 32dp, 16dp and 8dp spacers set the vertical rhythm between icon, title and
            // body. Unlike the padding elsewhere, they do not come from dimension resources.
            Spacer(Modifier.height(32.dp))
            // A null contentDescription marks the icon as decorative. Color.Unspecified leaves the
            // drawable's own colors untinted.
            Icon(
                painterResource(id = R.drawable.ic_info_filled),
                contentDescription = null,
                modifier = Modifier.size(80.dp),
                tint = Color.Unspecified
            )
            Spacer(Modifier.height(16.dp))

            val questionsTitleDescription =
                AutomationStrings.joinWithUnderscore(stringResource(R.string.label_created_page_questions_title))
            val questionsBodyDescription =
                AutomationStrings.joinWithUnderscore(stringResource(R.string.label_created_page_questions_body))

            // The heading() semantics let screen-reader users jump straight to this title. Center
            // alignment comes from textAlign in the style, not from the modifier.
            Text(
                stringResource(R.string.label_created_page_questions_title),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.padding_small),
                        start = dimensionResource(R.dimen.size18),
                        bottom = dimensionResource(R.dimen.questions_text_bottom_padding)
                    )
                    .semantics { contentDescription = questionsTitleDescription }
                    .semantics { heading() }
                    .testTag(
                        AutomationStrings.appendSuffix(
                            stringResource(R.string.label_created_page_questions_qa_name),
                            stringResource(R.string.shipment_details_profile_card_button_qa_desc)
                        )
                    ),
                color = if (isDarkTheme()) AppColors.coolGray2 else AppColors.coolGray8,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontSize = dimensionResource(R.dimen.size21).toSp(),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    lineHeight = dimensionResource(R.dimen.questions_line_height).toSp()
                )
            )

            Spacer(Modifier.height(8.dp))

            // The body shares its QA name and suffix with the title, so both texts carry the same
            // test tag.
            Text(
                stringResource(R.string.label_created_page_questions_body),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.size18),
                        start = dimensionResource(R.dimen.size18),
                        bottom = dimensionResource(R.dimen.questions_text_bottom_padding)
                    )
                    .semantics { contentDescription = questionsBodyDescription }
                    .semantics { }
                    .testTag(
                        AutomationStrings.appendSuffix(
                            stringResource(R.string.label_created_page_questions_qa_name),
                            stringResource(R.string.shipment_details_profile_card_button_qa_desc)
                        )
                    ),
                color = if (isDarkTheme()) AppColors.coolGray2 else AppColors.coolGray8,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = dimensionResource(R.dimen.size17).toSp(),
                    textAlign = TextAlign.Center,
                    lineHeight = dimensionResource(R.dimen.questions_line_height).toSp()
                )
            )
        }
    }
}

/**
 * Renders the create-profile card through ClickableSectionCard using positional arguments. The Job
 * returned by trackAndGoToCreateProfile is discarded by the click lambda.
 */
@Composable
fun showCreateProfileButton(trackAndGoToCreateProfile: () -> Job) {
    val createAProfileQA =
        AutomationStrings.joinWithUnderscore(stringResource(R.string.label_created_page_card_create_a_profile_button_title))
    // The arguments are positional, so their order must match ClickableSectionCard's parameter
    // list; reordering them would silently swap meanings.
    ClickableSectionCard(
        stringResource(R.string.label_created_page_card_create_a_profile_button_title),
        painterResource(R.drawable.profile_personal),
        { trackAndGoToCreateProfile() },
        if (isDarkTheme()) AppColors.HooverLinkBlue else AppColors.darkBlue4,
        true,
        createAProfileQA,
        AutomationStrings.appendSuffix(
            stringResource(R.string.shipment_details_profile_card_qa_desc),
            stringResource(R.string.shipment_details_profile_card_button_qa_desc)
        ),
        false
    )
}

/**
 * Stacks the body sections top to bottom. Each click callback launches its suspend call (profile
 * navigation, copy tracking, help phone tracking) on the scope it receives, so no click handler
 * runs these calls inline.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showContent(
    navController: NavController,
    onTap: (message: String, snackBarDuration: SnackbarDuration, actionLabel: String?) -> Unit,
    state: GuestLabelCreatedPageUserState,
    scope: CoroutineScope
) {
    // Disables the overscroll effect for the whole content
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // Drawn in order: info rows, create-profile button, status card, help card.
        Column(
            modifier = Modifier.Companion
        ) {
            showInfoRows()

            // onCreateProfileClick receives the NavController and runs inside the launched
            // coroutine, so any navigation it does happens asynchronously.
            showCreateProfileButton(
                trackAndGoToCreateProfile = {
                    scope.launch { state.onCreateProfileClick(navController) }
                }
            )

            // onTap is the snackbar callback and is passed to showCard as its showSnackBar
            // parameter.
            showCard(
                state,
                onTap,
                scope,
                analyticsTag = {
                    scope.launch { state.trackCopyTrackingNumber() }
                }
            )

            // Help card
            HelpCard(
                navController = navController,
                screenName = ShipDestination.GuestShippingLabelCreatedScreen.getTruncatedClassName(),
                onClickPhoneNumber = {
                    scope.launch { state.trackHelpPhoneNumberClick() }
                })
        }
    }
}

/**
 * Owns the coroutine scope shared by every callback below it. The scope is remembered, so it lives
 * as long as this composable stays in the composition.
 */
@Composable
fun showScaffold(
    navController: NavController,
    showSnackBar: (message: String, snackBarDuration: SnackbarDuration, actionLabel: String?) -> Unit,
    state: GuestLabelCreatedPageUserState
) {
    val scope = rememberCoroutineScope()
    // A system back press goes straight to selectHomeTab without calling trackClose, unlike the
    // top-bar close icon.
    BackHandler {
        selectHomeTab(navController)
    }
    ThemedScaffoldHelper.scaffold(
        topBar = {
            showTopBar {
                // launch returns at once, so selectHomeTab on the next line runs right after the
                // tracking call is scheduled, not after it completes.
                scope.launch { state.trackClose() }
                selectHomeTab(navController)
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // The inner padding from the scaffold keeps the content clear of the top bar.
            showContent(
                navController = navController,
                onTap = showSnackBar,
                state = state,
                scope = scope
            )
        }
    }
}

/**
 * Entry point for this screen. parcel is the page state that is passed down as state to every
 * child composable.
 */
@Composable
fun showScreen(
    navController: NavController,
    showSnackBar: (message: String, snackBarDuration: SnackbarDuration, actionLabel: String?) -> Unit,
    parcel: GuestLabelCreatedPageUserState,
    events: GuestShippingLabelCreatedPageUserEvents
) {
    // Keyed on Unit, so page-view tracking runs once each time this screen enters composition and
    // is not repeated on recomposition.
    LaunchedEffect(Unit) { parcel.trackPageView() }
    // Keyed on parcel.initialState, so events.initialize runs on first composition and again
    // whenever that value changes, as compared by equals.
    LaunchedEffect(parcel.initialState) {
        events.initialize(parcel.initialState)
    }
    showScaffold(
        navController = navController,
        showSnackBar = showSnackBar,
        state = parcel,
    )
}

/** The page's top bar: a close icon at the start that runs onClose. */
@Composable
fun showTopBar(onClose: () -> Unit) {
    // The close icon's description comes from the close string, and tapping it runs onClose.
    components.TopBar(
        navigationIcon = painterResource(R.drawable.ic_close),
        navigationIconDescription = stringResource(R.string.close),
        onNavigationClick = onClose,
    )
}

/**
 * Returns to the previous screen and leaves it "SELECTED_BOTTOM_TAB" set to "ship" and
 * "isHomeDataRefreshRequired" set to true. The writes must come before popBackStack, because
 * popping changes which entry is previous. If there is no previous entry, the safe calls skip both
 * writes and only the pop is attempted.
 */
fun selectHomeTab(navController: NavController) {
    navController.previousBackStackEntry?.savedStateHandle?.set("SELECTED_BOTTOM_TAB", "ship")
    navController.previousBackStackEntry?.savedStateHandle?.set("isHomeDataRefreshRequired", true)
    navController.popBackStack()
}
