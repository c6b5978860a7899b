/*
 * Renders one shipment card in the "from me" package list, built from a FromMeData record and
 * callbacks taken from HomeViewModel. FromMeContent reads view-model state, works out whether
 * pickup is offered, and passes everything to FromMeItem as plain values and method references, so
 * the cards below it do not depend on the view model. FromMeItem chooses between opening the
 * package and toggling its selection, and shows the cancel dialog for its own tracking number.
 * FromMeDetails stacks four rows: name with count and options menu, city and state, tracking
 * number, and status. A single expanded flag is shared by all cards, and subscriptionNumber
 * decides which card shows the menu.
 */
package app.home

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavController
import theme.isDarkTheme
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest
import com.galberio.mobile.android.tracking.home.model.FromMeData
import com.galberio.mobile.android.tracking.home.model.PackageStatus
import com.galberio.mobile.android.tracking.home.model.ShipAddressData
import com.galberio.mobile.android.tracking.home.model.ShipToAddressData
import dialog.CancelShipmentAction
import kotlinx.coroutines.CoroutineScope
import app.ui.theme2.AppColors.Companion.BorderDark
import app.ui.theme2.AppColors.Companion.BorderLight
import app.ui.theme2.AppColors.Companion.checkboxCheckedDark as CheckboxDark
import app.ui.theme2.AppColors.Companion.checkboxChecked as CheckboxLight
import app.ui.theme2.AppColors.Companion.PrimaryText
import app.ui.theme2.AppColors.Companion.SecondaryText
import app.ui.theme2.AppColors.Companion.SecondaryTextDark
import app.ui.theme2.AppColors.Companion.StatusText
import app.ui.theme2.AppColors.Companion.White
import app.support.AppConfig
import utils.FromMeMenuOption
import app.support.LocaleConfig as LocaleUtilFunctions
import app.support.PickupsEligibility
import utils.StatusCodes
import app.support.buildTestTag
import app.support.dpToSp
import app.support.joinWithUnderscore as joinTestTagParts
import app.support.joinWithUnderscore as toAccessibilityText
import app.util.StringChecks.isNumeric
import app.account3.HomeViewModel

/**
 * Draws a filled circle in the given color; drawCircle's default radius is half the smaller side
 * of the canvas, centered, so the modifier's size sets the dot's diameter.
 */
@Composable
@JvmName("StatusIndicator")
fun StatusIndicator(
    modifier: Modifier,
    color: Color
) {
    Canvas(modifier = modifier) {
        drawCircle(color = color)
    }
}

/**
 * Reads the dialog flag, the stored tracking number, the user preferences and the selection-mode
 * flow from the view model, then hands them to FromMeItem with view-model method references as
 * callbacks. The flow is collected with collectAsState so the card recomposes when selection mode
 * changes.
 */
@Composable
fun FromMeContent(
    homeViewModel: HomeViewModel,
    fromMeData: FromMeData,
    navController: NavController,
    showSnackBar: (message: String?, snackDuration: SnackbarDuration, link: String?) -> Unit,
    isMoreOptionMenuExpanded: MutableState<Boolean>,
    isPickupClicked: MutableState<Boolean>
) {
    val fromMeShipmentCancelAlertDialogState = homeViewModel.fromMeShipmentCancelAlertDialogState.value
    val trackingNumberForFromMe = homeViewModel.trackingNumberForFromMe.value
    val userData = homeViewModel.userDataPreference.value
    val isSelectedForCancellation by homeViewModel.isSelectedForCancellation.collectAsState()
    // Pickup needs three things at once: status "003", a ship-from country equal to the country of
    // the configured locale, and a positive answer from PickupsEligibility with the current
    // AppConfig values and null as the last argument. A missing ship-from address makes the
    // country comparison null versus a country code, which turns the flag off.
    val status = fromMeData.currentStatusCode
    // Pickup is offered for label-created packages shipped from the current locale's country
    val enableFromMePickup = (status == "003") &&
            (fromMeData.shipFromAddress?.address?.countryCode ==
                    LocaleUtilFunctions.getLocale(AppConfig.localeSetting).country) &&
            PickupsEligibility.isSchedulePickupEnabled(
                AppConfig.pickupsConfiguration.value,
                AppConfig.pickupSettings,
                AppConfig.isPickupFeatureOn.value,
                null
            )

    FromMeItem(
        fromMeData,
        navController,
        showSnackBar,
        isMoreOptionMenuExpanded,
        isPickupClicked,
        enableFromMePickup,
        fromMeShipmentCancelAlertDialogState,
        trackingNumberForFromMe,
        userData,
        isSelectedForCancellation,
        homeViewModel.subscriptionNumber.value,
        homeViewModel::toggleCancelDialogState,
        homeViewModel::cancelShipment,
        homeViewModel::setTrackingNumberForFromMe,
        homeViewModel::getShippingComponent,
        homeViewModel::changeSelectedFromMePackage,
        homeViewModel::changeSelectedStatusForFromMePackage
    )
}

/**
 * Builds the card for one package. All state comes in as parameters and every change goes out
 * through the callbacks, so the same card works for any list item.
 */
@Composable
fun FromMeItem(
    fromMeData: FromMeData,
    navController: NavController,
    showSnackBar: (message: String?, snackDuration: SnackbarDuration, link: String?) -> Unit,
    isMoreOptionMenuExpanded: MutableState<Boolean>,
    isPickupClicked: MutableState<Boolean>,
    enableFromMePickup: Boolean,
    fromMeShipmentCancelAlertDialogState: Boolean,
    trackingNumberForFromMe: String,
    userDataPreference: UserDataPreference,
    isSelectedForCancellation: Boolean,
    subscriptionNumber: String?,
    onToggleCancelDialogState: (Boolean) -> Unit,
    onCancelShipment: (CancelShipmentRequest) -> Unit,
    onSetTrackingNumberForFromMe: (String) -> Unit,
    onGetShippingComponent: (String) -> Unit,
    onSetShipmentId: (String?) -> Unit,
    onChangeSelectedStatus: (String) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The card's content description is read once here and captured by the semantics block on the
    // card modifier.
    val cardDescription = toAccessibilityText(stringResource(R.string.from_me_package_card))

    // Passed on to FromMeDetails; FromMeDetails itself does not read it.
    val isCanceledPackage = "007" == fromMeData.currentStatusCode

    // Cancel shipment confirmation for this package
    if (fromMeShipmentCancelAlertDialogState && trackingNumberForFromMe == fromMeData.trackingNumber) {
        // Confirm first closes the dialog, then sends a cancel request carrying the stored
        // tracking number, which equals this card's number because of the guard above. The second
        // lambda only closes the dialog. The dialog flag is shared, and the tracking-number match
        // is what keeps other cards from opening their own copy.
        CancelShipmentAction(
            {
                onToggleCancelDialogState(false)
                onCancelShipment(CancelShipmentRequest(trackingNumberForFromMe))
            },
            { onToggleCancelDialogState(false) },
            isMultiPackage = isNumeric(fromMeData.packageCount) && fromMeData.packageCount.toInt() > 1
        )
    }

    val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    // The border width is the same in both themes; only the color switches between BorderLight and
    // BorderDark.
    val border = if (!isDarkTheme()) {
        BorderStroke(dimensionResource(R.dimen.from_me_card_border_width), BorderLight)
    } else {
        BorderStroke(dimensionResource(R.dimen.from_me_card_border_width), BorderDark)
    }

    // Padding is applied before fillMaxWidth and before the click modifier that is added later.
    // The touch area and border therefore start inside the outer spacing, not at the screen edge.
    val cardModifier = Modifier
        .padding(
            start = dimensionResource(R.dimen.from_me_spacing),
            end = dimensionResource(R.dimen.from_me_spacing),
            bottom = dimensionResource(R.dimen.from_me_spacing)
        )
        .fillMaxWidth()
        .semantics { contentDescription = cardDescription }
        .testTag(
            buildTestTag(
                joinTestTagParts(stringResource(R.string.from_me_card_tag), fromMeData.trackingNumber),
                stringResource(R.string.test_tag_card)
            )
        )

    // In selection mode the card toggles the package, otherwise it opens the package
    val clickModifier = if (isSelectedForCancellation) {
        // In selection mode the whole card acts as a checkbox for accessibility. onValueChange
        // ignores the new Boolean and passes only the tracking number, so the view model decides
        // the new selected state. The toggle is disabled when the status is "007".
        Modifier.toggleable(
            value = fromMeData.isSelected,
            enabled = fromMeData.currentStatusCode != "007",
            role = Role.Checkbox,
            onValueChange = { onChangeSelectedStatus(fromMeData.trackingNumber) }
        )
    } else {
        // Outside selection mode a tap passes navController and the whole package to
        // navigateToFromMeDetails.
        Modifier.clickable { navigateToFromMeDetails(navController, fromMeData) }
    }

    // then() adds the click or toggle behavior after the padding, semantics and test tag already
    // set on cardModifier.
    Card(
        modifier = cardModifier.then(clickModifier),
        shape = MaterialTheme.shapes.medium,
        colors = cardColors,
        border = border
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (isSelectedForCancellation) {
                // The checkbox appears only in selection mode and is placed to the left of the
                // details.
                SelectionCheckbox(fromMeData)
            }
            FromMeDetails(
                fromMeData,
                isMoreOptionMenuExpanded,
                subscriptionNumber,
                onSetShipmentId,
                navController,
                isSelectedForCancellation,
                onToggleCancelDialogState,
                onSetTrackingNumberForFromMe,
                onGetShippingComponent,
                userDataPreference,
                context,
                coroutineScope,
                showSnackBar,
                isCanceledPackage,
                isPickupClicked,
                enableFromMePickup
            )
        }
    }
}

/**
 * Lays out the card's text rows in one column. Menu selections are routed through
 * handleFromMeMenuOption with everything it needs, so FromMeRow only reports the tracking number
 * and the chosen option.
 */
@Composable
fun FromMeDetails(
    fromMeData: FromMeData,
    isMoreOptionMenuExpanded: MutableState<Boolean>,
    subscriptionNumber: String?,
    onSetShipmentId: (String?) -> Unit,
    navController: NavController,
    isSelectedForCancellation: Boolean,
    onToggleCancelDialogState: (Boolean) -> Unit,
    onSetTrackingNumberForFromMe: (String) -> Unit,
    onGetShippingComponent: (String) -> Unit,
    userDataPreference: UserDataPreference,
    context: Context,
    coroutineScope: CoroutineScope,
    showSnackBar: (message: String?, snackDuration: SnackbarDuration, link: String?) -> Unit,
    isCanceledPackage: Boolean,
    isPickupClicked: MutableState<Boolean>,
    enableFromMePickup: Boolean
) {
    Column {
        // CONDITION CHECKS
        val filteredShipToName = fromMeData.shipToAddress?.name
        val currentStatusCode = fromMeData.currentStatusCode
        // A missing ship-to address or country becomes an empty string, so the menu code always
        // receives a non-null value.
        val shipToCountryCode = fromMeData.shipToAddress?.address?.countryCode ?: ""

        // === ROW 1: Ship-to name, package count and options menu ===
        FromMeRow(
            filteredShipToName,
            currentStatusCode,
            fromMeData.trackingNumber,
            fromMeData.packageCount,
            fromMeData.shipFromAddress,
            shipToCountryCode,
            enableFromMePickup,
            isMoreOptionMenuExpanded,
            isSelectedForCancellation,
            subscriptionNumber,
            onSetShipmentId,
            onOptionMenuClicked = { trackingNumber, menuOption ->
                handleFromMeMenuOption(
                    trackingNumber,
                    menuOption,
                    fromMeData,
                    navController,
                    onToggleCancelDialogState,
                    onSetTrackingNumberForFromMe,
                    userDataPreference,
                    context,
                    coroutineScope,
                    showSnackBar,
                    isPickupClicked,
                    onGetShippingComponent
                )
            }
        )

        // === STATUS AND TRACKING INFO SECTION ===
        val statusTextViewStyle = MaterialTheme.typography.bodyMedium.copy(
            color = if (isDarkTheme()) White else StatusText,
            fontSize = dpToSp(dimensionResource(R.dimen.from_me_text_size)),
            fontWeight = FontWeight.Normal,
            lineHeight = dpToSp(dimensionResource(R.dimen.from_me_line_height))
        )

        // === ROW 2: Ship-to city and state ===
        ShipFromAddressText(fromMeData.shipToAddress?.address, fromMeData.trackingNumber)

        // === ROW 3: Tracking number and package count ===
        TrackingNumberLabel(fromMeData.trackingNumber, fromMeData.packageCount)

        // === ROW 4: Status ===
        PackageStatusText(fromMeData.currentStatusCode, fromMeData.currentStatusDescription, statusTextViewStyle)
    }
}


/**
 * The checkbox only displays state. With onCheckedChange set to null it does not handle clicks
 * itself, so taps reach the card's toggleable and there is one accessibility target per card. It
 * is scaled to 1.2 times normal size.
 */
@Composable
fun SelectionCheckbox(
    fromMeData: FromMeData
) {
    Column(
        modifier = Modifier.padding(end = dimensionResource(R.dimen.from_me_icon_spacing))
    ) {
        Checkbox(
            checked = fromMeData.isSelected,
            onCheckedChange = null,
            modifier = Modifier.scale(1.2f),
            colors = CheckboxDefaults.colors(
                checkedColor = if (isDarkTheme()) CheckboxDark else CheckboxLight,
                checkmarkColor = White
            )
        )
    }
}

/**
 * Despite its name, this draws the clickable more-options icon that opens the card's menu. The
 * content description joins the "more options" and "for" strings with the tracking number, so each
 * card's button can be told apart.
 */
@Composable
fun TrackingNumberLink(
    trackingNumber: String,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(start = dimensionResource(R.dimen.from_me_icon_spacing))
            .clickable { onClick() }
    ) {
        val painter = painterResource(R.drawable.ic_more_options)
        val description = toAccessibilityText(
            toAccessibilityText(
                "${stringResource(R.string.more_options)} ${stringResource(R.string.more_options_for)} $trackingNumber"
            )
        )
        // The tint follows the theme: PrimaryText on light backgrounds, White on dark ones.
        val tint = if (!isDarkTheme()) PrimaryText else White
        Icon(
            painter = painter,
            contentDescription = description,
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.status_spacing),
                    vertical = dimensionResource(R.dimen.status_indicator_size)
                )
                .testTag(
                    buildTestTag(
                        joinTestTagParts(
                            stringResource(R.string.more_options_tag),
                            stringResource(R.string.test_tag_button)
                        ),
                        trackingNumber
                    )
                ),
            tint = tint
        )
    }
}

/**
 * packageCount must parse as an Int; otherwise toInt throws NumberFormatException. A count above 1
 * takes the plural string and anything else the singular one, so "3" shows "3 " plus the plural
 * text, while "1" and "0" both show the singular text.
 */
@Composable
fun PackageCountLabel(
    trackingNumber: String,
    packageCount: String
) {
    val countText = if (packageCount.toInt() > 1) {
        "$packageCount ${stringResource(R.string.my_choice_packages)}"
    } else {
        "$packageCount ${stringResource(R.string.my_choice_package)}"
    }
    val accessibilityCount = toAccessibilityText(countText)

    Text(
        text = countText,
        modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = accessibilityCount }
            .testTag(
                buildTestTag(
                    joinTestTagParts(stringResource(R.string.package_count_tag), trackingNumber),
                    stringResource(R.string.test_tag_text)
                )
            ),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = if (!isDarkTheme()) PrimaryText else White,
            fontWeight = FontWeight.Normal
        )
    )
}

/**
 * Picks the dot color and the label from the status code. PackageStatus supplies both, and the
 * theme is passed along so the color can differ in dark mode.
 */
@Composable
private fun PackageStatusText(
    statusCode: String,
    statusDescription: String?,
    textViewStyle: TextStyle
) {
    val statusColor = PackageStatus.getColorForCode(statusCode, isDarkTheme())
    val packageStatus = PackageStatus.fromCode(statusCode)

    // For UNKNOWN status the description passed as parameter is shown, when there is one
    val defaultStatusName = stringResource(packageStatus.labelResId)
    // takeIf keeps the description only for PackageStatus.Unknown, and the elvis operator falls
    // back to the default label when it is dropped or null. For example, an unknown code with
    // description "Held" shows "Held"; an unknown code with no description shows the Unknown
    // label; a known code always shows its resource label, whatever description came with it.
    val packageStatusName = statusDescription.takeIf { packageStatus is PackageStatus.Unknown } ?: defaultStatusName

    // The row's top padding and the gap between dot and text both come from status_spacing.
    Row(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.status_spacing)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.status_spacing)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Colored circle
        StatusIndicator(
            Modifier.size(dimensionResource(R.dimen.status_indicator_size)),
            statusColor
        )

        StatusLabel(packageStatusName, textViewStyle)
    }
}

/**
 * Shows "City, State" in secondary color and marks it as a heading, so screen readers can jump
 * between cards by heading. Its content description is the same formatted text.
 */
@Composable
fun ShipFromAddressText(
    shipFromAddressData: ShipAddressData?,
    trackingNumber: String
) {
    val accessibilityContentDescription = toAccessibilityText(shipFromAddressData.formatCityState())
    val formattedCityState = shipFromAddressData.formatCityState()
    val addressStyle = MaterialTheme.typography.bodyMedium.copy(
        color = if (!isDarkTheme()) SecondaryText else SecondaryTextDark,
        fontSize = dpToSp(dimensionResource(R.dimen.from_me_text_size)),
        fontWeight = FontWeight.Normal,
        lineHeight = dpToSp(dimensionResource(R.dimen.from_me_line_height))
    )

    Text(
        text = formattedCityState,
        modifier = Modifier
            .semantics { heading() }
            .padding(top = dimensionResource(R.dimen.from_me_address_top_padding))
            .semantics { contentDescription = accessibilityContentDescription }
            .testTag(buildTestTag(stringResource(R.string.ship_address_tag), trackingNumber)),
        style = addressStyle
    )
}

/**
 * Lays out the top row: the ship-to name takes the space left over through weight(1f), and the
 * count and menu group keeps its natural width. The options menu is shared across cards, so two
 * conditions control it: the shared expanded flag, and a tracking number equal to
 * subscriptionNumber.
 */
@Composable
fun FromMeRow(
    shipToName: String?,
    currentStatusCode: String?,
    trackingNumber: String,
    packageCount: String,
    shipFromAddress: ShipToAddressData?,
    shipToCountryCode: String,
    enableFromMePickup: Boolean,
    isMoreOptionMenuExpanded: MutableState<Boolean>,
    isSelectedForCancellation: Boolean,
    subscriptionNumber: String?,
    onChangeSelectedFromMePackage: (String) -> Unit,
    onOptionMenuClicked: (String, FromMeMenuOption) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Ship-to name
        if (!shipToName.isNullOrEmpty()) {
            LabeledValue(shipToName, trackingNumber, Modifier.weight(1f))
        }

        // Package count and options menu
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The menu trigger is hidden for any status listed in optionMenuHiddenStatusCodes, and
            // always hidden in selection mode, so choosing packages for cancellation cannot open
            // menus.
            val isMenuHiddenForStatus = StatusCodes.optionMenuHiddenStatusCodes.contains(currentStatusCode)
            PackageCountLabel(trackingNumber, packageCount)

            if (!isMenuHiddenForStatus && !isSelectedForCancellation) {
                Box {
                    // Menu trigger
                    TrackingNumberLink(trackingNumber) {
                        onChangeSelectedFromMePackage(trackingNumber)
                        isMoreOptionMenuExpanded.value = true
                    }

                    // More options menu
                    if (isMoreOptionMenuExpanded.value && subscriptionNumber == trackingNumber) {
                        // A missing ship-from country becomes an empty string, in the same way as
                        // shipToCountryCode.
                        val shipFromCountryCode = shipFromAddress?.address?.countryCode ?: ""
                        // The last argument marks multi-package shipments and relies on
                        // packageCount parsing as an Int, like PackageCountLabel does.
                        ActionRow(
                            isMoreOptionMenuExpanded,
                            trackingNumber,
                            onOptionMenuClicked,
                            enableFromMePickup,
                            shipFromCountryCode,
                            shipToCountryCode,
                            packageCount.toInt() > 1
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the recipient name in bold title style. Its content description is the shipment_to string
 * with the name appended directly, with no separator added here.
 */
@Composable
fun LabeledValue(
    name: String,
    trackingNumber: String,
    modifier: Modifier
) {
    val accessibilityContentDescription = toAccessibilityText(stringResource(R.string.shipment_to) + name)

    Text(
        text = name,
        modifier = modifier
            .padding(end = dimensionResource(R.dimen.from_me_spacing))
            .semantics { contentDescription = accessibilityContentDescription }
            .testTag(
                buildTestTag(
                    joinTestTagParts(stringResource(R.string.ship_to_name_tag), trackingNumber),
                    stringResource(R.string.test_tag_text)
                )
            )
            .fillMaxWidth(),
        style = MaterialTheme.typography.titleLarge.copy(
            color = if (!isDarkTheme()) PrimaryText else White,
            fontWeight = FontWeight.Bold,
            lineHeight = dpToSp(dimensionResource(R.dimen.from_me_name_line_height))
        )
    )
}

/**
 * Adds a multi-package suffix after the tracking number. For packageCount "3" the text is the
 * number, then ", ", then the "and" string, then "2 " and the more-packages string; "1" shows the
 * bare number. packageCount must parse as an Int.
 */
@Composable
fun TrackingNumberLabel(
    trackingNumber: String,
    packageCount: String
) {
    val packages = packageCount.toInt()
    val additionalPackageText =
        ", ${stringResource(R.string.and)}${packages - 1} ${stringResource(R.string.more_packages)}"
            .takeIf { packages > 1 }

    // The null suffix from takeIf becomes "", so single packages show only the tracking number.
    val fullTrackingNumber = trackingNumber + (additionalPackageText ?: "")
    val trackingNumberAccessibility = stringResource(R.string.tracking_number) + fullTrackingNumber
    val trackingNumberStyle = MaterialTheme.typography.bodyMedium.copy(
        color = if (!isDarkTheme()) SecondaryText else SecondaryTextDark,
        fontSize = dpToSp(dimensionResource(R.dimen.from_me_text_size)),
        fontWeight = FontWeight.Normal,
        lineHeight = dpToSp(dimensionResource(R.dimen.from_me_line_height))
    )

    Text(
        text = fullTrackingNumber,
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.from_me_spacing))
            .semantics { contentDescription = trackingNumberAccessibility }
            .testTag(buildTestTag(stringResource(R.string.tracking_number_tag), trackingNumber))
            .fillMaxWidth(),
        style = trackingNumberStyle
    )
}

/**
 * Status text is limited to one line and cut with an ellipsis, so a long description cannot push
 * the card taller.
 */
@Composable
fun StatusLabel(
    text: String,
    textViewStyle: TextStyle
) {
    Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textViewStyle
    )
}

/**
 * Joins city and state with ", " only when both are present. For example, city "Chicago" and state
 * "IL" give "Chicago, IL", an empty city with "IL" gives "IL", "Chicago" with a null state gives
 * "Chicago", and a null receiver gives "".
 */
fun ShipAddressData?.formatCityState(): String {
    var format = ""
    // The receiver may be null; this let block runs only for a non-null address, and the elvis
    // operator returns "" otherwise.
    return this?.let { shipFromAddressData ->
        if (shipFromAddressData.city.isNotEmpty()) {
            format += shipFromAddressData.city
        }
        if (!shipFromAddressData.city.isNullOrEmpty() && !shipFromAddressData.stateProvince.isNullOrEmpty()) {
            format += ", "
        }
        if (!shipFromAddressData.stateProvince.isNullOrEmpty()) {
            format += shipFromAddressData.stateProvince
        }
        format
    } ?: ""
}

// Sample data for preview - packages with different statuses and tracking numbers
val sampleFromMePackages = listOf(
    PreviewPackageData(
        trackingNumber = "1Z12345E0205271688",
        recipientName = "Alex Sample",
        city = "New York",
        state = "NY",
        statusCode = "003", // Label Created
        statusDescription = "Label Created",
        hasAlert = true,
        packageCount = "1"
    ),
    PreviewPackageData(
        trackingNumber = "1Z98765E1112345678",
        recipientName = "Jamie Example",
        city = "Los Angeles",
        state = "CA",
        statusCode = "003",
        statusDescription = "In Transit",
        hasAlert = false,
        packageCount = "3"
    ),
    PreviewPackageData(
        trackingNumber = "1Z45678E2223456789",
        recipientName = "Taylor Demo",
        city = "Chicago",
        state = "IL",
        statusCode = StatusCodes.delayStatusCodes.first(), // Delay
        statusDescription = "Delay",
        hasAlert = true,
        packageCount = "1"
    ),
    PreviewPackageData(
        trackingNumber = "1Z23456E3334567890",
        recipientName = "Morgan Test",
        city = "Houston",
        state = "TX",
        statusCode = "007", // cancelled shipment
        statusDescription = "Canceled",
        hasAlert = false,
        packageCount = "1"
    ),
    PreviewPackageData(
        trackingNumber = "1Z67890E4445678901",
        recipientName = "Casey Preview",
        city = "Phoenix",
        state = "AZ",
        statusCode = "011", // Delivered
        statusDescription = "Delivered",
        hasAlert = false,
        packageCount = "1"
    ),
    PreviewPackageData(
        trackingNumber = "1ZAT0218YW12040482",
        recipientName = "Riley Placeholder",
        city = "Baltimore",
        state = "MD",
        statusCode = "119", // RTS requested
        statusDescription = "Return to Sender Requested",
        hasAlert = false,
        packageCount = "1"
    )
)
