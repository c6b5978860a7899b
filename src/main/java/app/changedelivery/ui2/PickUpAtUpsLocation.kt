/*
 * Composes the pick-up location screen: PickUpAtUpsLocationScreen opens a trace span for as long
 * as it stays composed, makes system back pop the nav stack, and hands off to
 * PickUpAtUpsLocationContent. The content formats operating hours into the shared state, makes a
 * one-time API call and page-view event on entry, and, for the "WC" and "SDWC" country codes only,
 * observes the pick-up state. The toolbar and body read the same state object, whose MutableState
 * flags drive the more-options menu and the missing-inputs dialog.
 */
package app.changedelivery.ui2

import app.accesspoint.AccessPointEvent
import accesspoint.ObservePickUpUpsLocationState
import app.accesspoint.PickUpAtUPSLocationBaseState
import app.accesspoint.PickUpAtUPSLocationUserState
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil3.compose.c
import com.galberio.mobile.android.R
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.joinWithUnderscore as title
import designsystem.AppToolbar
import app.ui.ConfirmDialog
import app.ui.ThemedScaffoldHelper.showThemedScaffold
import app.ui.theme2.AppColors.Companion.DividerColor
import theme.ToolbarIconColor
import tracing.TraceContext
import util.shouldShowDivider

@Composable
fun PickUpAtUpsLocationContent(
    navController: NavHostController,
    state: PickUpAtUPSLocationBaseState,
    event: AccessPointEvent,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    pickUpAtUPSLocationUserState: PickUpAtUPSLocationUserState
) {
    val tag = state.countryCode
    val focusManager = LocalFocusManager.current
    val selectedLocation = state.accessPointState.locationModel
    val userData = state.userDataPreference
    // A null selected location passes null days to the formatter.
    val operatingHours = event.locationHoursFormatter(
        selectedLocation?.daysOfOperation,
        LocalContext.current
    )
    // Recomputed and written back on every recomposition, so showOperatingHours below reads the
    // value just formatted.
    state.operatingHours = operatingHours

    // Keyed on Unit, so this runs once each time the screen enters composition and reads the state
    // values of that moment, not later changes.
    LaunchedEffect(Unit) {
        val analyticsLabel = state.analyticsLabel
        val locationTag = state.countryCode
        // Same country-code gate as the observer below: only these codes trigger the API call
        // whose result that observer handles.
        if (locationTag == "WC" || locationTag == "SDWC") {
            event.onPickUpAtUpsLocationApiCall()
        }
        // The tracked name carries the label as a suffix, e.g. label "A" gives "... screen - A",
        // while the page-view params get the base name and label separately.
        val screenLabel = "Change Delivery: Pick up at a UPS location screen - $analyticsLabel"
        val pageEventInfo = AnalyticsMapper.buildPageViewParams(
            userData,
            "ChangeDelivery/Options/PickUpAtAUpsLocation",
            "Change Delivery: Pick up at a UPS location screen",
            analyticsLabel
        )
        Analytics.trackEvent(screenLabel, pageEventInfo)
    }

    // Called during composition, so the observer exists only while the code is "WC" or "SDWC";
    // other codes get neither the call nor the observer.
    if (tag == "WC" || tag == "SDWC") {
        ObservePickUpUpsLocationState(
            pickUpAtUPSLocationUserState.pickUpUpsLocationState,
            showSnackBar,
            state,
            event,
            navController
        )
    }

    showThemedScaffold(
        topBar = {
            Row(modifier = Modifier.c()) {
                AppToolbarSection(
                    navController, state
                )
            }
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues).c()) {
            // weight(1f) gives this scrolling column the height left in the outer column.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = dimensionResource(2131165318))
                    .weight(1f)
            ) {
                // The address appears only when a location is set, but the dividers and hours
                // below always render.
                state.accessPointState.locationModel?.let { location ->
                    showAddress(location)
                }
                SectionDivider()
                showOperatingHours(state.operatingHours)
                SectionDivider()
                // Case-sensitive match on exactly "018"; a null location or type compares false,
                // so the empty-state block is skipped.
                if (selectedLocation?.locationType.equals("018", ignoreCase = false)) {
                    EmptyStateContent()
                    SectionDivider()
                }
                LocationForm(state, event, focusManager)
                LocationActions(navController, state, event)
            }
        }
    }
}

/**
 * visible is fixed at true, so the divider is always shown and never animates out.
 */
@Composable
fun SectionDivider() {
    AnimatedVisibility(visible = true) {
        HorizontalDivider()
    }
}

/**
 * Title and its description come from the same string; the navigation icon pops the back stack
 * just like system back.
 */
@Composable
fun AppToolbarSection(
    navController: NavHostController,
    state: PickUpAtUPSLocationBaseState
) {
    Column {
        AppToolbar(
            title = title(stringResource(R.string.noresponse_link_title)),
            toolbarDescription = title(stringResource(R.string.noresponse_link_title)),
            navigationIcon = painterResource(2131231331),
            navigationDescription = stringResource(2131824850),
            onNavigationClick = { navController.popBackStack() },
            titleTestTag = stringResource(2131821145),
            navigationTestTag = stringResource(2131824846),
            actions = {
                val isMoreOptionsExpanded = state.isMoreOptionsExpanded
                MoreOptionsButton(isMoreOptionsExpanded)
                if (isMoreOptionsExpanded.value) {
                    // The callback ignores its argument and always closes the menu by clearing the
                    // flag the button toggles.
                    MoreOptionsDropdown(isMoreOptionsExpanded) { _ ->
                        isMoreOptionsExpanded.value = false
                    }
                }
            }
        )
        // The dialog stays up while the shared flag is true; dismissing clears it, so it shows
        // again only when something sets it back to true.
        if (state.showMissingInputsDialog.value) {
            ConfirmDialog(onDismiss = { state.showMissingInputsDialog.value = false })
        }
        if (shouldShowDivider()) {
            HorizontalDivider(
                Modifier.fillMaxWidth(),
                dimensionResource(2131166000),
                DividerColor
            )
        }
    }
}

/**
 * Each click flips the shared expanded flag, opening or closing the dropdown in AppToolbarSection.
 */
@Composable
fun MoreOptionsButton(isMoreExpanded: MutableState<Boolean>) {
    Icon(
        painterResource(R.drawable.down),
        contentDescription = title(
            stringResource(R.string.global_moreOption_label)
        ),
        modifier = Modifier
            .padding(
                top = dimensionResource(2131165386),
                end = dimensionResource(2131165386),
                bottom = dimensionResource(2131165386)
            )
            .clickable { isMoreExpanded.value = !isMoreExpanded.value }
            .testTag(stringResource(2131826252, stringResource(2131824127))),
        tint = ToolbarIconColor
    )
}

/**
 * The defaults give a fresh nav controller, a snackbar callback that does nothing and a new user
 * state, so only state and event are required.
 */
@Composable
fun PickUpAtUpsLocationScreen(
    navController: NavHostController = rememberNavController(),
    state: PickUpAtUPSLocationBaseState,
    event: AccessPointEvent,
    showSnackBar: (String, SnackbarDuration, String) -> Unit = { _, _, _ -> },
    pickUpAtUPSLocationUserState: PickUpAtUPSLocationUserState = PickUpAtUPSLocationUserState()
) {
    // The span starts once on entry and is ended by LocationCleanupEffect.dispose when the screen
    // leaves composition.
    DisposableEffect(Unit) {
        val span = TraceContext.startSpan()
        LocationCleanupEffect(span)
    }
    // Overrides system back so it pops the stack the same way the toolbar icon does.
    BackHandler { navController.popBackStack() }
    PickUpAtUpsLocationContent(navController, state, event, showSnackBar, pickUpAtUPSLocationUserState)
}
