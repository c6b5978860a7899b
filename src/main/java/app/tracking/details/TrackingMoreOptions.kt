/*
 * Builds the More Options dropdown for the tracking details screen and holds two helpers that the
 * screen calls when it handles the chosen actions. MoreOptionsCard shows a DropdownMenu whose
 * visibility comes from the caller's MutableState, and MoreOptionsList fills it with MoreOptionRow
 * entries. Each row closes the menu and reports its own fixed index, from 0 to 7, through
 * onMoreMenuClicked, so the caller decides what each index means. Which rows appear depends on the
 * tab type string, the flags passed in and the view model's current tracking details.
 * copyTrackingNumber writes to the system clipboard and then shows a snackbar, while
 * navigateToSysaTor records an analytics event before it either raises a view-model flag or
 * navigates with arguments read from the view model.
 */
package app.tracking.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import coil3.compose.k_2
import app.ui.theme2.AppColors
import com.lanvotro.instrument.LanvoTro
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.EventStateHolder
import analytics2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import theme.isDarkTheme
import tracking.AnalyticsTracker
import app.tracking.dco.TrackingDetailsViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AutomationStrings

/**
 * Draws one menu entry as a label followed by a trailing icon, with the whole row clickable as a
 * button and kept at least as tall as the given minimum height. The two test tags are exposed as
 * resource ids through testTagsAsResourceId, so UI automation can find the title and the icon
 * separately.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MoreOptionRow(
    label: String,
    icon: Painter,
    onClicked: () -> Unit,
    testTag: String,
    titleTestTag: String
) {
    Row(
        modifier = k_2.c(Modifier)
            .padding(horizontal = dimensionResource(R.dimen.space_s))
            .heightIn(min = dimensionResource(2131165383))
            .clickable(role = Role.Button, onClick = onClicked),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width the icon leaves over, so long labels wrap
        // instead of pushing the icon off the row, and TextAlign.Start keeps short labels flush
        // left.
        Text(
            text = label,
            color = if (isDarkTheme()) {
                AppColors.contentOnDark
            } else {
                AppColors.textOnLight
            },
            style = MaterialTheme.typography.titleMedium,
            modifier = k_2.c(Modifier.weight(1f))
                .semantics { testTagsAsResourceId = true }
                .testTag(titleTestTag),
            textAlign = TextAlign.Start
        )
        // contentDescription is null, so accessibility services describe the row by its label
        // alone; the tint follows the same dark-theme switch as the text but uses iconOnLight in
        // light theme.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.lanvoTroWhitelist()
                .semantics { testTagsAsResourceId = true }
                .padding(
                    start = dimensionResource(R.dimen.space_xsmall),
                    end = dimensionResource(R.dimen.space_xsmall)
                )
                .testTag(testTag),
            tint = if (isDarkTheme()) {
                AppColors.contentOnDark
            } else {
                AppColors.iconOnLight
            }
        )
    }
}

/**
 * Hosts the option list in a menu that is shown while expanded.value is true. The caller owns that
 * state, so both the dismiss handler here and every row's click close the menu by writing to the
 * same object.
 */
@Composable
internal fun MoreOptionsCard(
    viewModel: TrackingDetailsViewModel,
    expanded: MutableState<Boolean>,
    shouldSendSysaTor: Boolean,
    onMoreMenuClicked: (Int) -> Unit,
    isViewDetails: Boolean,
    isFromMeTab: Boolean,
    packageTabType: String,
    coroutineScope: CoroutineScope,
    userDataPreference: UserDataPreference,
    trackingDetailsCache: String?,
    eventState: EventStateHolder?,
    isKnownPickUpEnabled: Boolean,
    isKnownDropOffEnabled: Boolean
) {
    // Dismissing the menu flips the expanded state.
    val onClick: () -> Unit = remember(expanded) {
        {
            expanded.value = !expanded.value
        }
    }

    // In both themes the background is a semi-transparent colour composited over a faint menuTint
    // layer; dark theme uses menuTint at 0.41 alpha and light theme uses contentOnDark at 0.29.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = onClick,
        modifier = k_2.c(Modifier)
            .width(dimensionResource(2131165927))
            .background(
                if (isDarkTheme()) {
                    AppColors.menuTint.copy(alpha = 0.41f)
                        .compositeOver(AppColors.menuTint.copy(alpha = 0.08f))
                } else {
                    AppColors.contentOnDark.copy(alpha = 0.29f)
                        .compositeOver(AppColors.menuTint.copy(alpha = 0.08f))
                }
            )
    ) {
        // The arguments are positional and several neighbouring ones are Booleans, so they must
        // keep the exact order of MoreOptionsList's parameters; a swap would still compile but
        // would silently exchange flags such as isFromMeTab and isKnownPickUpEnabled.
        MoreOptionsList(
            viewModel,
            expanded,
            shouldSendSysaTor,
            onMoreMenuClicked,
            isViewDetails,
            isFromMeTab,
            isKnownPickUpEnabled,
            packageTabType,
            eventState,
            coroutineScope,
            userDataPreference,
            trackingDetailsCache,
            isKnownDropOffEnabled
        )
    }
}

/**
 * Emits rows in a fixed order, and each row passes a hard-coded index to onMoreMenuClicked. Rows
 * 0, 1, 2 and 5 call the callback inside coroutineScope.launch, while rows 3, 4, 6 and 7 call it
 * directly on the click, after setting expanded to false in every case.
 */
@Composable
private fun MoreOptionsList(
    viewModel: TrackingDetailsViewModel,
    expanded: MutableState<Boolean>,
    shouldSendSysaTor: Boolean,
    onMoreMenuClicked: (Int) -> Unit,
    isViewDetails: Boolean,
    isFromMeTab: Boolean,
    isKnownPickUpEnabled: Boolean,
    packageTabType: String,
    eventState: EventStateHolder?,
    coroutineScope: CoroutineScope,
    userDataPreference: UserDataPreference,
    trackingDetailsCache: String?,
    isKnownDropOffEnabled: Boolean
) {
    Column(
        modifier = k_2.c(Modifier).fillMaxWidth()
    ) {

        // Row 0 is always shown. The menu is closed first, and the callback then runs in the
        // caller's scope.
        MoreOptionRow(
            label = stringResource(R.string.TrackDetails_ShareTrackingURL),
            icon = painterResource(R.drawable.notify),
            titleTestTag = AutomationStrings.appendSuffix(stringResource(2131822179), stringResource(2131826271)),
            testTag = stringResource(2131826252, stringResource(2131822176)),
            onClicked = {
                expanded.value = false
                coroutineScope.launch { onMoreMenuClicked(0) }
            }
        )

        MoreOptionsDivider()
        // Example: packageTabType "fromMeTab" hides row 1, while "trackTab" or any other value
        // shows it. Its label is Manage_Return_Package when shouldSendSysaTor is true and
        // Print_Label_View otherwise, and the title test tag switches between two string ids by
        // the same flag.
        if (packageTabType != "fromMeTab") {
            MoreOptionRow(
                label = stringResource(
                    if (shouldSendSysaTor) {
                        R.string.Manage_Return_Package
                    } else {
                        R.string.Print_Label_View
                    }
                ),
                icon = painterResource(R.drawable.download_invoice),
                titleTestTag = AutomationStrings.appendSuffix(
                    stringResource(if (shouldSendSysaTor) 2131822665 else 2131820779),
                    stringResource(2131826271)
                ),
                testTag = stringResource(2131826252, stringResource(2131822657)),
                onClicked = {
                    expanded.value = false
                    coroutineScope.launch { onMoreMenuClicked(1) }
                })
        }

        MoreOptionsDivider()

        MoreOptionRow(
            label = stringResource(R.string.Preview_PDF_Personal_Detail),
            icon = painterResource(R.drawable.invoice),
            titleTestTag = AutomationStrings.appendSuffix(stringResource(2131825722), stringResource(2131826271)),
            testTag = stringResource(2131826252, stringResource(2131825722)),
            onClicked = {
                expanded.value = false
                coroutineScope.launch { onMoreMenuClicked(2) }
            }
        )
        MoreOptionsDivider()

        // A trackingDetailsCache of "007" suppresses this row and row 4, and a null cache passes
        // the check because null differs from "007". The row also needs loaded shipment details
        // without a fraud intercept. Example: isFromMeTab true, cache null, hasFraudIntercept
        // false shows row 3 and its divider.
        if (isFromMeTab && trackingDetailsCache != "007") {
            val shipmentDetails = viewModel.uiState.value.trackingDetails?.shipmentDetails
            if (shipmentDetails != null && !shipmentDetails.hasFraudIntercept) {
                MoreOptionRow(
                    label = stringResource(2131821413),
                    icon = painterResource(R.drawable.address_book),
                    titleTestTag = AutomationStrings.appendSuffix(stringResource(2131821414), stringResource(2131826271)),
                    testTag = stringResource(2131826252, stringResource(2131821421)),
                    onClicked = {
                        expanded.value = false
                        onMoreMenuClicked(3)
                    })
                MoreOptionsDivider()
            }
        }

        // Row 4 needs isViewDetails or isKnownPickUpEnabled, plus the same cache and shipment
        // checks as row 3. Example: isViewDetails false, isKnownPickUpEnabled true, cache "123"
        // and no fraud intercept shows it. The divider after it is drawn only when the row is.
        if ((isViewDetails || isKnownPickUpEnabled) && trackingDetailsCache != "007") {
            val shipmentDetails = viewModel.uiState.value.trackingDetails?.shipmentDetails
            if (shipmentDetails != null && !shipmentDetails.hasFraudIntercept) {
                MoreOptionRow(
                    label = stringResource(R.string.Driver_Instructions),
                    icon = painterResource(R.drawable.instructions),
                    titleTestTag = AutomationStrings.appendSuffix(stringResource(2131822600), stringResource(2131826271)),
                    testTag = stringResource(2131826252, stringResource(2131822592)),
                    onClicked = {
                        expanded.value = false
                        onMoreMenuClicked(4)
                    }
                )
                MoreOptionsDivider()
            }
        }

        // Row 5 is hidden on "fromMeTab" and "fromStoreTab". Its label uses the second string id
        // on "trackTab" or "deliveredTab" and the first on any other tab value.
        if (packageTabType != "fromMeTab" && packageTabType != "fromStoreTab") {
            MoreOptionRow(
                label = stringResource(
                    if (packageTabType != "trackTab" && packageTabType != "deliveredTab") 2131823365 else 2131825279
                ),
                icon = painterResource(R.drawable.sms_warning),
                titleTestTag = AutomationStrings.appendSuffix(stringResource(2131825280), stringResource(2131826271)),
                testTag = stringResource(2131826252, stringResource(2131823361)),
                onClicked = {
                    expanded.value = false
                    coroutineScope.launch { onMoreMenuClicked(5) }
                })
        }

        // From here on the divider comes before its row, so a hidden row 6 or 7 leaves no divider
        // behind; row 5 has no trailing divider, and this one separates it from row 6.
        if (viewModel.isFindPackageAvailable()) {
            MoreOptionsDivider()
            MoreOptionRow(
                label = stringResource(R.string.TrackDetails_findPackage_text),
                icon = painterResource(R.drawable.pin),
                titleTestTag = AutomationStrings.appendSuffix(stringResource(2131823260), stringResource(2131826271)),
                testTag = stringResource(2131826252, stringResource(2131823260)),
                onClicked = {
                    expanded.value = false
                    onMoreMenuClicked(6)
                })
        }

        // Row 7 shows only when known drop-off is enabled, and like row 6 it reports its index
        // synchronously rather than through the coroutine scope.
        if (isKnownDropOffEnabled) {
            MoreOptionsDivider()
            MoreOptionRow(
                label = stringResource(R.string.EditPackage),
                icon = painterResource(R.drawable.file_mini),
                titleTestTag = AutomationStrings.appendSuffix(stringResource(2131826125), stringResource(2131826271)),
                testTag = stringResource(2131826252, stringResource(2131826125)),
                onClicked = {
                    expanded.value = false
                    onMoreMenuClicked(7)
                })
        }
    }
}

/**
 * Shared separator for the list; its colour follows the theme and its thickness comes from the
 * space_large dimension.
 */
@Composable
private fun MoreOptionsDivider() {
    HorizontalDivider(
        color = if (isDarkTheme()) {
            AppColors.dividerOnDark
        } else {
            AppColors.dividerOnLight
        },
        thickness = dimensionResource(R.dimen.space_large)
    )
}

/**
 * Replaces the clipboard's primary clip with the tracking number as plain text labelled "text",
 * then shows a success snackbar through the caller's showSnackBar. The clipboard write runs
 * synchronously before the coroutine is launched, so the snackbar always follows a completed copy.
 */
fun copyTrackingNumber(
    trackingNumber: String,
    context: Context,
    coroutineScope: CoroutineScope,
    showSnackBar: (
        message: String, duration: SnackbarDuration, snackType: String
    ) -> Unit
) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("text", trackingNumber)
    clipboard.setPrimaryClip(clip)

    coroutineScope.launch {
        ShowSuccessSnackbar(
            context = context, message = "Tracking Number Copied", showSnackBar = showSnackBar
        )
    }
}

/**
 * Chooses what the driver-instructions action does. When the address is not known, it only sets
 * addressUnknownPrompt. When it is known, it navigates to the SysaTor screen if canAddSysaTor is
 * true and otherwise sets sysaTorUnavailable. Both paths send the analytics event before anything
 * else.
 */
fun navigateToSysaTor(
    viewModel: TrackingDetailsViewModel,
    navController: NavController,
    shouldSendSysaTor: Boolean,
    isManagedShipment: Boolean
) {
    // These are state holders, and their values are read only inside the branch that needs them,
    // so each branch sees the values current at the time of the click.
    val userPrefs = viewModel.userDataPreferenceState
    val trackingDetailsModel = viewModel.trackingDetailsState
    val trackingService = viewModel.trackingService

    // Both branches send the same event name to LanvoTro and, when enabled, to the analytics
    // tracker; only the event path differs, ending in AddUnknown or AddKnown. Analytics is sent
    // before any prompt or navigation happens.
    if (!trackingService.isAddressKnown()) {
        val userPreference = userPrefs.value
        val eventData = AnalyticsMapper.buildEventData(
            userPreference,
            "TrackDetails/MoreOptions/SysaTor/AddUnknown",
            "More Options: Driver Instructions",
            "TrackDetails"
        )
        LanvoTro.sendEvent(72, "More Options: Driver Instructions", JSONObject(eventData))
        if (Analytics.isEnabled) {
            val event = AnalyticsEvent("More Options: Driver Instructions", eventData)
            AnalyticsTracker.getInstance()?.track(event)
        }

        // This branch never navigates; setting the flag is its only effect after the analytics
        // event.
        viewModel.addressUnknownPrompt.value = true

    } else {
        val userPreference = userPrefs.value
        val eventData = AnalyticsMapper.buildEventData(
            userPreference,
            "TrackDetails/MoreOptions/SysaTor/AddKnown",
            "More Options: Driver Instructions",
            "TrackDetails"
        )
        LanvoTro.sendEvent(72, "More Options: Driver Instructions", JSONObject(eventData))
        if (Analytics.isEnabled) {
            val event = AnalyticsEvent("More Options: Driver Instructions", eventData)
            AnalyticsTracker.getInstance()?.track(event)
        }
        if (trackingService.canAddSysaTor()) {
            // The tracking model is read once here and used for the workflow value, the saved
            // delivery instructions and the country code, while the address, drop-off details and
            // security code come from currentTrackingDetails().
            val trackingModel = trackingDetailsModel.value
            // First notification of type 2 or 14 decides the workflow; -1 when none.
            val workflowValue =
                trackingModel.notifications?.firstOrNull { it.type == 2 || it.type == 14 }?.type ?: -1
            // The delivery instructions are stored on the entry that stays below the new
            // destination, and they are stored before navigate is called. With no current entry,
            // the safe calls skip the write without error.
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "deliveryInfo", trackingModel.shipmentDeliveryInstructions
            )
            val trackingNumber = trackingService.getTrackingNumber()
            // Percent-encodes the first address line so that it can travel as a navigation
            // argument; Uri.encode returns null when that line, or any object before it in the
            // chain, is missing.
            val address = Uri.encode(
                viewModel.currentTrackingDetails().shipmentDetails?.shipToAddress?.addressLine1,
                Charsets.UTF_8.name()
            )
            // Both the drop-off description and the security-code flag may be null when the
            // shipment has no delivery instructions, and they are passed on as they are.
            val dropOffDetails =
                viewModel.currentTrackingDetails().shipmentDeliveryInstructions?.leaveAtDescription
            val securityCode =
                viewModel.currentTrackingDetails().shipmentDeliveryInstructions?.securityCodeExists
            // A missing country code becomes an empty string, so this argument is never null.
            val countryCode = trackingModel.shipmentDetails?.shipToAddress?.countryCode ?: ""
            // The destination arguments are positional, so their order must match
            // TrackingSysaTorScreen's parameters; the two Booleans isManagedShipment and
            // shouldSendSysaTor sit next to each other and could be swapped without a compile
            // error.
            navController.navigate(
                TrackDestination.TrackingSysaTorScreen(
                    trackingNumber,
                    address,
                    dropOffDetails,
                    securityCode,
                    isManagedShipment,
                    shouldSendSysaTor,
                    workflowValue,
                    countryCode,
                    564
                )
            )
        } else if (!trackingService.canAddSysaTor()) {
            // Reached when the address is known but canAddSysaTor is false; the user stays on the
            // current screen and only the flag changes.
            viewModel.sysaTorUnavailable.value = true
        }
    }
}
