/*
 * Lays out the change-delivery screen in Compose: a top bar, help text, then a shipper info row,
 * tracking card and heading for signed-out users, then one change-options card and a card with one
 * row per ground option read from string arrays. Row clicks build action objects
 * (ConditionalAction, TrackingNavigationAction) that receive the shared isBsOpen flag, the
 * navigator and the state. ChangeDeliveryScreen owns that flag and turns each change in it into an
 * expand or a hide of a single SheetState. The bottom sheet holds a sign-up prompt whose buttons
 * clear the flag, hide the sheet and, for sign-up, open profile creation.
 */
@file:JvmName("ChangeDeliveryComposables")

package app.delivery4

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import theme.isDarkTheme
import app.ui.AppScaffold
import app.ui.CenterTopAppBarWithClose
import app.upgrade.state.UpgradeToUpsGroundState as PackageAlertsChangeDeliveryReducer
import app.ui.theme2.AppColors.Companion.BorderDark
import app.ui.theme2.AppColors.Companion.CardBorder
import app.ui.theme2.AppColors.Companion.DividerDark
import palette.HighlightBorder
import app.ui.theme2.AppColors.Companion.PrimaryText
import app.ui.theme2.AppColors.Companion.PrimaryTextDark
import signup.SignupPrompt
import app.ui.delivery.DeliveryIcon
import app.ui.delivery.renderTrackingCard
import app.support.appendSuffix
import app.support.AnalyticsMapper.buildScreenViewParams as createAnalyticsData
import app.support.dpToSp
import app.support.joinWithUnderscore
import app.support.Analytics.trackState
import kotlinx.coroutines.CoroutineScope

/**
 * Column stacks the close-style app bar over an optional divider; the bar's navigation icon pops
 * the back stack with navigateUp.
 */
@Composable
fun ChangeDeliveryTopBar(navController: NavController) {
    Column {
        CenterTopAppBarWithClose(
            titleTestTag = joinWithUnderscore(stringResource(id = R.string.accessibility_content_desc_close_button_test_tag)),
            title = stringResource(id = R.string.txt_change_opt),
            icon = painterResource(id = R.drawable.ic_chevron_left),
            subtitle = "",
            onClick = { navController.navigateUp() },
            contentDescription = stringResource(id = R.string.accessibility_content_desc_close_button),
            navigationIconTestTag = stringResource(id = R.string.txt_change_delivery_icon_tag)
        )
        // The divider is drawn only in dark theme, using the dark divider color and the medium
        // border thickness.
        if (isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(R.dimen.border_medium),
                color = DividerDark,
            )
        }
    }
}


/**
 * One full-width bordered card whose single row reacts to clicks; everything the click needs is
 * passed in, so this composable holds no state of its own besides its coroutine scope.
 */
@Composable
fun ChangeDeliveryOptionsCard(
    navController: NavHostController,
    trackingNumber: String,
    isSignedInUser: Boolean,
    isBsOpen: MutableState<Boolean>,
    state: PackageAlertsChangeDeliveryReducer
) {
    // This scope is tied to the card's time in composition, so coroutines launched through it on
    // click are cancelled when the card leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.padding_small))
    ) {
        // Border width is the same in both themes; only its color switches between CardBorder and
        // BorderDark.
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
            border = if (!isDarkTheme())
                BorderStroke(dimensionResource(R.dimen.border_medium), CardBorder) else
                BorderStroke(dimensionResource(R.dimen.border_medium), BorderDark),
            shape = RoundedCornerShape(dimensionResource(R.dimen.medium_corner_radius)),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // A new ConditionalAction is built from the arguments on each click and
                        // invoked immediately; no instance is kept between clicks.
                        ConditionalAction(
                            isBsOpen,
                            navController,
                            coroutineScope,
                            trackingNumber,
                            state,
                            isSignedInUser
                        )()
                    }
                    .padding(
                        start = dimensionResource(R.dimen.padding_small),
                        end = dimensionResource(R.dimen.padding_small)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Text and icon descriptions come from the same label string, so screen readers
                // announce both elements with the same words.
                val textContentDesc = joinWithUnderscore(stringResource(id = R.string.txt_change_opt))
                val iconContentDesc = joinWithUnderscore(stringResource(id = R.string.txt_change_opt))
                // Weight 1f gives the label all the width left over, pushing the chevron and
                // DeliveryIcon to the end of the row.
                Text(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(
                            top = dimensionResource(R.dimen.padding_small),
                            bottom = dimensionResource(R.dimen.padding_small)
                        )
                        .semantics { contentDescription = textContentDesc }
                        .testTag(
                            stringResource(id = R.string.txt_change_delivery_hint_tag)
                                .appendSuffix(stringResource(id = R.string.tag_suffix_label))
                        ),
                    color = if (isDarkTheme()) PrimaryTextDark else PrimaryText,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(R.dimen.text_size_medium)),
                        lineHeight = dpToSp(dimensionResource(R.dimen.line_height_large))
                    ),
                    text = stringResource(id = R.string.txt_change_opt)
                )
                // The chevron's tint condition is written the other way round from the label's,
                // yet it picks the same color in each theme.
                Icon(
                    modifier = Modifier
                        .padding(end = dimensionResource(R.dimen.icon_end_padding))
                        .testTag(
                            stringResource(id = R.string.txt_change_opt_icon)
                                .appendSuffix(stringResource(id = R.string.tag_suffix_right_icon))
                        ),
                    painter = painterResource(
                        id = R.drawable.ic_chevron_right
                    ),
                    contentDescription = iconContentDesc,
                    tint = if (!isDarkTheme()) PrimaryText else PrimaryTextDark
                )
                DeliveryIcon()
            }
        }
    }
}

/**
 * Renders one row per entry of upgradeToUPSGroundOptions; upgradeToUPSGroundOptionsTestTags is
 * read with the same index, so it needs at least as many entries or the tag lookup throws
 * ArrayIndexOutOfBoundsException.
 */
@Composable
fun UpgradeToGroundOptionsCard(
    upgradeToUPSGroundOptions: Array<String>,
    upgradeToUPSGroundOptionsTestTags: Array<String>,
    navController: NavHostController,
    trackingNumber: String,
    isSignedInUser: Boolean,
    isBsOpen: MutableState<Boolean>,
    state: PackageAlertsChangeDeliveryReducer
) {
    // One scope serves the whole card; every row's TrackingNavigationAction launches its tracker
    // in it.
    val coroutineScope = rememberCoroutineScope()
    // isTraversalGroup makes accessibility services move through this card's rows together before
    // leaving the card.
    Card(
        modifier = Modifier
            .padding(bottom = 5.dp)
            .fillMaxWidth()
            .semantics { isTraversalGroup = true },
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        border = if (!isDarkTheme())
            BorderStroke(dimensionResource(R.dimen.border_medium), CardBorder) else
            BorderStroke(dimensionResource(R.dimen.border_medium), BorderDark),
        shape = MaterialTheme.shapes.medium
    ) {
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The row index does more than set order: it picks the test tag and becomes
            // TrackingNavigationAction's kind, where 0, 1 and 2 launch the pickup-point,
            // new-address and new-date trackers and any higher index launches none.
            upgradeToUPSGroundOptions.forEachIndexed { index, groundOption ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // isSignedInUser is passed as deferNavigation. When it is true, the
                            // click sets isBsOpen to true, which ChangeDeliveryScreen turns into
                            // an expanded sheet. When it is false, the click navigates straight to
                            // profile creation.
                            TrackingNavigationAction(
                                index,
                                state,
                                coroutineScope,
                                isSignedInUser,
                                isBsOpen,
                                navController,
                                trackingNumber
                            )()
                        }
                        .padding(dimensionResource(R.dimen.padding_small)),

                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val textContentDesc = joinWithUnderscore(groundOption)
                    // The icon's description is the option text, a space and the click
                    // accessibility label, passed through joinWithUnderscore, so it differs from
                    // the text's description.
                    val iconContentDesc = joinWithUnderscore(
                        "$groundOption ${stringResource(id = R.string.change_delivery_option_click_accessibility_label)}"
                    )
                    Text(
                        text = groundOption,
                        modifier = Modifier
                            .weight(1f, fill = true)
                            .semantics { contentDescription = textContentDesc }
                            .testTag(
                                upgradeToUPSGroundOptionsTestTags[index]
                                    .appendSuffix(stringResource(id = R.string.tag_suffix_label))
                            ),
                        color = if (isDarkTheme())
                            PrimaryTextDark else
                            PrimaryText,
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = dpToSp(dimensionResource(R.dimen.text_size_medium)),
                            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_large))
                        )
                    )
                    Icon(
                        modifier = Modifier
                            .padding(end = dimensionResource(R.dimen.icon_end_padding))
                            .testTag(
                                stringResource(id = R.string.change_delivery_option_click_icon)
                                    .appendSuffix(stringResource(id = R.string.tag_suffix_right_icon))
                            ),
                        painter = painterResource(id = R.drawable.ic_chevron_right),
                        contentDescription = iconContentDesc,
                        tint = if (!isDarkTheme())
                            PrimaryText else
                            PrimaryTextDark,
                    )
                    DeliveryIcon()
                }
                // Dividers go only after rows 0 and 1. With three options, this puts a divider
                // between each pair of rows and none under the last. With four options, rows 2 and
                // 3 would have no divider between them.
                if (index < 2) {
                    OptionDivider()
                }
            }

        }
    }

}

/**
 * Modal sheet with no drag handle that shows the sign-up prompt while isBsOpen is true; it shares
 * bottomSheetState with ChangeDeliveryScreen, which decides when this composable is present.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeDeliveryBottomSheet(
    isBsOpen: MutableState<Boolean>,
    bottomSheetState: SheetState,
    navController: NavHostController,
    trackingNumber: String,
    state: PackageAlertsChangeDeliveryReducer
) {
    // Scope for the hide() calls below, since the button and dismiss callbacks are not suspending
    // themselves.
    val coroutineScope = rememberCoroutineScope()
    // On dismiss (scrim tap or swipe down), the hide is launched and the flag is cleared at once,
    // without waiting for the animation. Clearing the flag also makes ChangeDeliveryScreen's
    // effect call hide() again on the same state.
    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                bottomSheetState.hide()
            }
            isBsOpen.value = false
        },
        sheetState = bottomSheetState,
        dragHandle = null
    ) {
        // The minimum height keeps the sheet from having zero-height content while the prompt is
        // not drawn.
        Box(
            modifier = Modifier.defaultMinSize(minHeight = dimensionResource(R.dimen.border_medium))
        ) {
            // Once the flag clears, the prompt disappears at once, so the sheet can animate out
            // showing only the empty box.
            if (isBsOpen.value) {

                // Both buttons clear the flag and launch hide(); sign-up also navigates in the
                // same callback, so navigation starts before the hide animation ends.
                SignupPrompt(
                    onSignUpButtonClick = {
                        isBsOpen.value = false
                        coroutineScope.launch {
                            bottomSheetState.hide()
                        }
                        navigateToCreateProfile(navController, trackingNumber)
                    },
                    onNotNowButtonClick = {
                        isBsOpen.value = false
                        coroutineScope.launch {
                            bottomSheetState.hide()
                        }
                    },
                    titleText = stringResource(id = R.string.action_sign_up_title),
                    messageText = stringResource(id = R.string.action_sign_up_message),
                    contentDescription = stringResource(id = R.string.signup_prompt_description)
                )
            }
        }
    }
}

/**
 * Navigation target shared by the sign-up button and TrackingNavigationAction; the destination
 * records that the user came from change delivery and carries the tracking number.
 */
fun navigateToCreateProfile(navController: NavController, trackingNumber: String) {
    navController.navigate(
        LoginAndSignUpDestination.CreateProfileScreen(
            navigateFromInfoChangeDelivery = true,
            trackingNumber = trackingNumber
        )
    )
}

/**
 * Heading text for signed-out users; its test tag is the title tag with the heading suffix
 * appended.
 */
@Composable
fun ShowDeliveryTitle() {
    val title = stringResource(id = R.string.letUsKnow)
    val titleContentDesc = joinWithUnderscore(title)
    val titleTestTag = stringResource(id = R.string.change_delivery_title_tag)
        .appendSuffix(stringResource(id = R.string.tag_suffix_heading))
    Text(
        text = title,
        modifier = Modifier
            .semantics {
                contentDescription = titleContentDesc
            }
            .testTag(titleTestTag)
            .padding(
                vertical = dimensionResource(id = R.dimen.padding_large)
            ),

        style = MaterialTheme.typography.titleMedium.copy(
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_medium))
        ),
    )
}

/**
 * The description and the displayed text both come from the help string, and the test tag uses the
 * subtitle suffix.
 */
@Composable
fun ShowDeliveryHelpText() {
    val helpContentDesc = joinWithUnderscore(stringResource(id = R.string.txt_change_delivery_help))
    val helpText = stringResource(id = R.string.txt_change_delivery_help)
    Text(
        text = helpText,
        modifier = Modifier
            .padding(
                bottom = dimensionResource(id = R.dimen.padding_large)
            )
            .semantics {
                contentDescription = helpContentDesc
            }
            .testTag(
                stringResource(id = R.string.help_text_tag)
                    .appendSuffix(stringResource(id = R.string.tag_suffix_subtitle))
            ),

        style = MaterialTheme.typography.titleMedium.copy(
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_small))
        ),
    )
}

/**
 * Entry composable: owns the isBsOpen flag and the sheet state, logs one screen view, and lays out
 * the pieces in order, several of them only for signed-out users.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeDeliveryScreen(
    navController: NavHostController,
    trackingNumber: String,
    isSignedInUser: Boolean,
    enableAddressUi: Boolean,
    state: PackageAlertsChangeDeliveryReducer,
) {
    val upgradeToUPSGroundOptions = stringArrayResource(id = R.array.groundOptions)
    // Tags are matched to options by position, so both arrays must keep the same order and the
    // tags array at least the same length.
    val upgradeToUPSGroundOptionsTestTags =  stringArrayResource(id = R.array.groundOptionsTestTags)
    // With skipPartiallyExpanded set, expand() and user gestures move the sheet straight between
    // hidden and fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)


    // Held with remember, so the flag survives recomposition but starts again at false whenever
    // the screen re-enters composition.
    val isBsOpen = remember { mutableStateOf(false) }
    // Keeps the sheet in step with the open flag
    if(isBsOpen.value) {
        // Each branch has its own LaunchedEffect, so when the flag flips, the old effect leaves
        // composition and the new one starts. This runs expand() or hide() once per change even
        // with the Unit key.
        LaunchedEffect(Unit) {
            bottomSheetState.expand()
        }
    } else {
        LaunchedEffect(Unit) {
            // On first composition the flag is false, so this runs hide() on a sheet that is
            // already hidden.
            bottomSheetState.hide()
        }
    }
    // Log screen view
    LaunchedEffect(Unit) {
        // With the Unit key, the screen view is sent once when the screen enters composition, not
        // on each recomposition.
        trackState(
            "Change Delivery: SurePost Options Screen",
            createAnalyticsData(
                state.userDataPreference.value,
                "ChangeDelivery/Surepost/OptionsScreen",
                "Change Delivery: SurePost Options Screen",
                "ChangeDelivery",
                null,
                null
            )
        )
    }

    AppScaffold(
        topBar = { ChangeDeliveryTopBar(navController) }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // Content scrolls vertically inside the scaffold's padding, with small padding on
            // every side.
            Column(
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .fillMaxWidth()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        horizontal = dimensionResource(R.dimen.padding_small),
                        vertical = dimensionResource(R.dimen.padding_small)
                    )
            ) {
                // The info row's border is HighlightBorder in light theme and BorderDark in dark
                // theme.
                if (!isSignedInUser) {
                    ShipperInfoRow(
                        if (!isDarkTheme()) HighlightBorder else BorderDark,
                        painterResource(id = R.drawable.ic_info),
                        navController,
                        trackingNumber
                    )
                }
                ShowDeliveryHelpText()

                // Address card only for signed-out users when enableAddressUi is set
                if (!isSignedInUser && enableAddressUi)
                    renderTrackingCard(
                        trackingNumber,
                        navController = navController,
                        state.userDataPreference.value,
                        hideSecondItem = false,
                        isPrimary = false
                    )

                // The heading is shown only to signed-out users, above the two option cards.
                if (!isSignedInUser) ShowDeliveryTitle()
                // Both cards receive the same isBsOpen instance and state that the bottom sheet
                // below uses.
                ChangeDeliveryOptionsCard(navController, trackingNumber, isSignedInUser, isBsOpen, state)
                UpgradeToGroundOptionsCard(
                    upgradeToUPSGroundOptions,
                    upgradeToUPSGroundOptionsTestTags,
                    navController,
                    trackingNumber,
                    isSignedInUser,
                    isBsOpen,
                    state
                )

            }
        }
    }
    // The sheet is composed only while the state's currentValue is not Hidden. Reading
    // currentValue here means any change to it recomposes this check, and once hide() finishes the
    // sheet leaves composition.
    if(bottomSheetState.currentValue != SheetValue.Hidden) {
        ChangeDeliveryBottomSheet(
            isBsOpen = isBsOpen,
            bottomSheetState = bottomSheetState,
            navController = navController,
            trackingNumber = trackingNumber,
            state
        )
    }
}

/**
 * Clears the flag before suspending on hide(), so the prompt content goes away at the start of the
 * hide animation, not after it.
 */
public class ResetFlagAndAwaitAction(
    public val mutableState2: MutableState<Boolean>,
    public val enrollmentDialogState: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        mutableState2.value = false
        enrollmentDialogState.hide()
    }
}
