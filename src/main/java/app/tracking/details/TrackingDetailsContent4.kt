/*
 * Renders the body of a shipment tracking-details screen with Jetpack Compose.
 * TrackingDetailsScreen stacks a fixed series of sections, and each one reads optional fields from
 * the model's shipmentDetails, drawing nothing, or only part of itself, when a field is null or
 * empty. Most sections share one pattern: a divider, a heading in the content color, then a value
 * in the secondary color from textColor, each with its own accessibility text and test tag. The
 * view model supplies the pending date, sign-in state and navigation. The tracking-number rows
 * copy their value through CopyTextToClipboard and report back through the caller's showSnackBar
 * callback, and every color is picked from isDarkTheme at composition time.
 */
@file:JvmName("TrackingDetailsContent4")

package app.tracking.details

import androidx.navigation.NavHostController
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import app.support.AddressHelper
import app.support.accessibilityText
import app.support.automationTag
import app.support.dpToSp
import app.ui.theme2.AppColors
import app.ui.theme2.LocalPaddings as LocalSpacing
import app.ui.theme2.Paddings as Spacing
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import theme.isDarkTheme
import app.tracking.dco.TrackingDetailsViewModel

/**
 * Draws the icon that ShipmentContent shows when there is no pending date. Its content description
 * is null, so accessibility services skip it and the enclosing clickable row's label carries the
 * meaning. Its tint follows the same light/dark rule as DeliveryIcon.
 */
@Composable
fun TrackingIcon(modifier: Modifier) {
    // The test tag is chained onto the caller's modifier rather than a fresh one, so the vertical
    // alignment the caller passes in stays in effect.
    val iconModifier = modifier.testTag(
        automationTag(stringResource(id = 2131820765), stringResource(id = 2131826252))
    )
    Icon(
        painter = painterResource(id = 2131231318),
        contentDescription = null,
        modifier = iconModifier,
        tint = if (!isDarkTheme()) AppColors.accentLight else AppColors.contentDark
    )
}

/**
 * Renders the top clickable row of the screen, which shows either the pending date or a fallback
 * text, with a matching icon. Tapping anywhere on the row asks the view model to navigate with the
 * given controller.
 */
@Composable
fun ShipmentContent(
    viewModelTD: TrackingDetailsViewModel,
    navigationController: NavHostController,
) {
    // The scope is bound to this composable's place in the composition, so a navigation launched
    // from a click is cancelled if the row leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Every section divider uses the same thickness and divider color; only the end padding source
    // differs between sections.
    HorizontalDivider(
        modifier = Modifier.padding(end = dimensionResource(id = 2131165318)),
        thickness = dimensionResource(id = 2131166000),
        color = AppColors.divider,
    )

    // The same emptiness test on pendingDate is repeated below to choose both the displayed text
    // and the icon, so the click label, the text and the icon always agree with each other.
    val iconContentDescription = if (viewModelTD.pendingDate.isEmpty()) {
        stringResource(id = 2131820778)
    } else {
        stringResource(id = 2131822664)
    }
    // The whole row is one click target, and its click label is the string chosen above, so a
    // screen reader announces the action that matches what is shown.
    val shipmentModifier = k_2.c(Modifier)
        .fillMaxWidth()
        .padding(
            top = dimensionResource(id = 2131165393),
            end = LocalSpacing.current.edge,
            bottom = dimensionResource(id = 2131165393)
        )
        .clickable(onClickLabel = iconContentDescription) {
            // navigateTo runs inside launch, which lets it be a suspending call without blocking
            // the click handler.
            coroutineScope.launch {
                viewModelTD.navigateTo(navigationController)
            }
        }

    Row(shipmentModifier) {
        // ifEmpty keeps the date when there is one. For example, a non-empty date renders itself
        // next to DeliveryIcon, while an empty one renders the fallback string next to
        // TrackingIcon.
        InputText(inputText = viewModelTD.pendingDate.ifEmpty { stringResource(id = 2131820778) })

        if (viewModelTD.pendingDate.isEmpty()) {
            TrackingIcon(modifier = Modifier.align(Alignment.CenterVertically))
        } else {
            DeliveryIcon(modifier = Modifier.align(Alignment.CenterVertically))
        }
    }
}

/**
 * Renders a fixed heading followed by up to two notes, directToRetail first and then
 * directDeliveryOnly. Each note appears only when its field is non-null and non-empty, so both can
 * appear together. TrackingDetailsScreen calls this only when at least one of the two fields has
 * text.
 */
@Composable
fun DeliveryNotes(viewModelTD: TrackingDetailsModel) {
    // The spoken heading label is computed once here and captured by the semantics lambda below.
    val directLabel = accessibilityText(stringResource(id = 2131822492))
    HorizontalDivider(
        modifier = Modifier.padding(end = dimensionResource(id = 2131165318)),
        thickness = dimensionResource(id = 2131166000),
        color = AppColors.divider,
    )
    Text(
        text = stringResource(id = 2131822492),
        modifier = Modifier
            .semantics { contentDescription = directLabel }
            .testTag(automationTag(stringResource(id = 2131822489), stringResource(id = 2131826271)))
            .padding(top = dimensionResource(id = 2131165393)),
        style = MaterialTheme.typography.bodyLarge.copy(
            color = if (!isDarkTheme()) AppColors.contentLight else AppColors.contentDark,
            lineHeight = dimensionResource(id = 2131165450).value.sp
        )
    )
    // A null shipmentDetails makes this null, which skips the note the same way an empty string
    // does.
    val directToRetail = viewModelTD.shipmentDetails?.directToRetail
    if (directToRetail != null && directToRetail.isNotEmpty()) {
        val directToRetailLabel = accessibilityText(directToRetail)
        Text(
            text = directToRetail,
            modifier = Modifier
                .padding(top = dimensionResource(id = 2131165657), bottom = dimensionResource(id = 2131165437))
                .semantics { contentDescription = directToRetailLabel }
                .testTag(automationTag(directToRetail, stringResource(id = 2131826271))),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = textColor(),
                lineHeight = dpToSp(dimensionResource(id = 2131165450))
            )
        )
    }
    val directDeliveryOnly = viewModelTD.shipmentDetails?.directDeliveryOnly
    if (directDeliveryOnly != null && directDeliveryOnly.isNotEmpty()) {
        val directDeliveryOnlyLabel = accessibilityText(directDeliveryOnly)
        Text(
            text = directDeliveryOnly,
            modifier = Modifier
                .padding(top = dimensionResource(id = 2131165657), bottom = dimensionResource(id = 2131165437))
                .semantics { contentDescription = directDeliveryOnlyLabel }
                .testTag(automationTag(directDeliveryOnly, stringResource(id = 2131826271))),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = textColor(),
                lineHeight = dpToSp(dimensionResource(id = 2131165450))
            )
        )
    }
}

/**
 * Counterpart of TrackingIcon, drawn when a pending date exists; only the painter and the test tag
 * differ.
 */
@Composable
fun DeliveryIcon(modifier: Modifier) {
    val iconModifier = modifier.testTag(
        automationTag(stringResource(id = 2131822657), stringResource(id = 2131826252))
    )
    Icon(
        painter = painterResource(id = 2131231388),
        contentDescription = null,
        modifier = iconModifier,
        tint = if (!isDarkTheme()) AppColors.accentLight else AppColors.contentDark
    )
}

/**
 * Shows the row's headline in the larger title style, using the accent color in light theme and
 * the content color in dark theme.
 */
@Composable
fun InputText(inputText: String) {
    // The font size and line height reuse each Dp resource's number as sp: a resource of 20dp, for
    // example, becomes 20.sp.
    val style = MaterialTheme.typography.titleMedium.copy(
        color = if (!isDarkTheme()) AppColors.accentLight else AppColors.contentDark,
        fontSize = dimensionResource(id = 2131165276).value.sp,
        lineHeight = dimensionResource(id = 2131165453).value.sp
    )
    Text(
        text = inputText,
        modifier = k_2.b(Modifier)
            .testTag(automationTag(stringResource(id = 2131824325), stringResource(id = 2131826271))),
        style = style
    )
}

/**
 * Shows the heading and the weight value only when packageWeight is non-null and non-empty.
 * Otherwise the Column stays empty, and not even the divider appears. mergeDescendants makes the
 * heading and value a single accessibility node.
 */
@Composable
fun PackageWeight(viewModelTD: TrackingDetailsModel) {
    Column(Modifier.semantics(mergeDescendants = true) { }) {
        val weight = viewModelTD.shipmentDetails?.packageWeight
        val weightUnit = viewModelTD.shipmentDetails?.packageWeightUnits
        if (weight != null && weight.isNotEmpty()) {
            HorizontalDivider(
                modifier = Modifier.padding(end = dimensionResource(id = 2131165318)),
                thickness = dimensionResource(id = 2131166000),
                color = AppColors.divider,
            )
            val directLabel = accessibilityText(stringResource(id = 2131824644))
            Text(
                text = stringResource(id = 2131824644),
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .semantics { contentDescription = directLabel }
                    .testTag(automationTag(stringResource(id = 2131824645), stringResource(id = 2131826254)))
                    .padding(top = dimensionResource(id = 2131165393)),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = if (!isDarkTheme()) AppColors.contentLight else AppColors.contentDark,
                    lineHeight = dimensionResource(id = 2131165450).value.sp
                )
            )
            // The spoken text and the visible text are built the same way, joining weight and unit
            // with one space; for example, "2.5" and "LBS" give "2.5 LBS".
            val weightLabel = accessibilityText("$weight $weightUnit")
            val inputText = "$weight $weightUnit"
            Text(
                text = inputText,
                modifier = Modifier
                    .padding(top = Spacing().itemGap, bottom = dimensionResource(id = 2131165393))
                    .semantics { contentDescription = weightLabel }
                    .testTag(automationTag(stringResource(id = 2131824646), stringResource(id = 2131826271))),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = textColor(),
                    lineHeight = dimensionResource(id = 2131165450).value.sp
                )
            )
        }
    }
}

/**
 * Same layout and gating as PackageWeight, but keyed on serviceLevelDescription, which is shown
 * exactly as received.
 */
@Composable
fun ServiceLevel(viewModelTD: TrackingDetailsModel) {
    Column(Modifier.semantics(mergeDescendants = true) { }) {
        val serviceLevelDescription = viewModelTD.shipmentDetails?.serviceLevelDescription
        if (serviceLevelDescription != null && serviceLevelDescription.isNotEmpty()) {
            HorizontalDivider(
                modifier = Modifier.padding(end = dimensionResource(id = 2131165318)),
                thickness = dimensionResource(id = 2131166000),
                color = AppColors.divider,
            )
            val directLabel = accessibilityText(stringResource(id = 2131825688))
            Text(
                text = stringResource(id = 2131825688),
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .semantics { contentDescription = directLabel }
                    .testTag(automationTag(stringResource(id = 2131825689), stringResource(id = 2131826254)))
                    .padding(top = dimensionResource(id = 2131165393)),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = if (!isDarkTheme()) AppColors.contentLight else AppColors.contentDark,
                    lineHeight = dimensionResource(id = 2131165450).value.sp
                )
            )
            val serviceLevelLabel = accessibilityText(serviceLevelDescription)
            Text(
                text = serviceLevelDescription,
                modifier = Modifier
                    .padding(top = Spacing().itemGap, bottom = dimensionResource(id = 2131165393))
                    .semantics { contentDescription = serviceLevelLabel }
                    .testTag(automationTag(stringResource(id = 2131825690), stringResource(id = 2131826274))),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = textColor(),
                    lineHeight = dimensionResource(id = 2131165450).value.sp
                )
            )
        }
    }
}

/**
 * Draws the ship-from heading and the formatted sender address. The value text comes from
 * AddressHelper.formatAddress, which takes the whole shipmentDetails, a flag, the view model's
 * sign-in state and the context.
 */
@Composable
fun ShipFromSection(
    response: TrackingDetailsModel,
    context: Context,
    viewModelTD: TrackingDetailsViewModel,
) {
    Column {
        val shipper = response.shipmentDetails?.shipperName
        val shipFrom = response.shipmentDetails?.shipFromAddressLine
        // Stays null when the address object is absent; otherwise it joins city, state and country
        // code with ", ".
        val shipFromAddress = response.shipmentDetails?.shipFromAddress?.let {
            "${it.city}, ${it.state}, ${it.countryCode}"
        }

        // The divider and heading are drawn only when this condition holds. The address line
        // further down has its own null check.
        if ((shipper != null && shipper.isNotEmpty()) ||
            (shipFrom != null && shipFrom.isNotEmpty()) ||
            shipFromAddress != ","
        ) {
            HorizontalDivider(
                modifier = Modifier.padding(end = LocalSpacing.current.edge),
                thickness = dimensionResource(id = 2131166000),
                color = AppColors.divider,
            )
            val directLabel = accessibilityText(stringResource(id = 2131825762))
            val heading = stringResource(id = 2131825762)
            val headingStyle = MaterialTheme.typography.bodyLarge.copy(
                color = if (!isDarkTheme()) AppColors.contentLight else AppColors.contentDark,
                lineHeight = dimensionResource(id = 2131165450).value.sp
            )
            val headingModifier = Modifier
                .semantics { contentDescription = directLabel }
                .testTag(automationTag(stringResource(id = 2131825769), stringResource(id = 2131826254)))
                .padding(top = dimensionResource(id = 2131165393))
            Text(
                text = heading,
                modifier = headingModifier.focusProperties { },
                style = headingStyle
            )

            // This call passes true as the second argument, while ShipmentInfo passes false; the
            // other inputs are the same. A null shipmentDetails leaves shipFromText null, so no
            // value line is drawn.
            val shipFromText = response.shipmentDetails?.let { addressDetails ->
                val isAuthorized = viewModelTD.userState.isAuthorized()
                AddressHelper.formatAddress(addressDetails, true, isAuthorized, context)
            }

            shipFromText?.let { value ->
                val valueLabel = accessibilityText(value)
                // The address value goes through the masking modifier, whereas the heading above
                // does not.
                Text(
                    text = value,
                    modifier = Modifier
                        .lanvoTroMask()
                        .padding(top = Spacing().itemGap, bottom = dimensionResource(id = 2131165437))
                        .semantics { contentDescription = valueLabel }
                        .testTag(automationTag(stringResource(id = 2131825769), stringResource(id = 2131826271))),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = textColor(),
                        lineHeight = dimensionResource(id = 2131165450).value.sp
                    )
                )
            }
        }
    }
}

/**
 * Shows a heading and the address formatted by AddressHelper with the false flag. The heading is
 * drawn even when shipmentDetails is null; the value is not. TrackingDetailsScreen calls this only
 * when directToRetail is present and empty.
 */
@Composable
fun ShipmentInfo(
    response: TrackingDetailsModel,
    viewModelTD: TrackingDetailsViewModel,
    context: Context,
) {
    Column(Modifier.semantics(mergeDescendants = true) { }) {
        val directLabel = accessibilityText(stringResource(id = 2131825778))
        Text(
            text = stringResource(id = 2131825778),
            modifier = Modifier
                .semantics { contentDescription = directLabel }
                .testTag(automationTag(stringResource(id = 2131825786), stringResource(id = 2131826254))),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = if (!isDarkTheme()) AppColors.contentLight else AppColors.contentDark,
                lineHeight = dimensionResource(id = 2131165450).value.sp
            )
        )

        // isAuthorized is read again each time this block recomposes, so the formatted text
        // reflects the sign-in state at that moment.
        val address = response.shipmentDetails?.let { addressDetails ->
            AddressHelper.formatAddress(addressDetails, false, viewModelTD.userState.isAuthorized(), context)
        }
        address?.let { value ->
            val valueLabel = accessibilityText(value)
            Text(
                text = value,
                modifier = Modifier
                    .lanvoTroMask()
                    .padding(top = dimensionResource(id = 2131165657), bottom = dimensionResource(id = 2131165437))
                    .semantics { contentDescription = valueLabel }
                    .testTag(automationTag(stringResource(id = 2131825786), stringResource(id = 2131826271))),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = textColor(),
                    lineHeight = dpToSp(dimensionResource(id = 2131165450))
                )
            )
        }
    }
}

/**
 * Lays the sections out top to bottom in a fixed order: the shipment row, an optional healthcare
 * card, ship-from, address info, service level, weight, the two copyable tracking numbers, then
 * delivery notes. Each section decides for itself whether to draw, apart from the gating done
 * here.
 */
@Composable
fun TrackingDetailsScreen(
    response: TrackingDetailsModel,
    viewModelTD: TrackingDetailsViewModel,
    navigationController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // One Context is read from the composition here and passed down to the sections that format
    // addresses.
    val context = LocalContext.current

    Column(k_2.c(Modifier)) {
        // The shipment row is left out when model equals "fromMeTab"; any other value shows it
        // inside a merged accessibility node.
        if (viewModelTD.model != "fromMeTab") {
            Column(Modifier.semantics(mergeDescendants = true) { }) {
                ShipmentContent(
                    viewModelTD,
                    navigationController
                )
            }
        }
        // A healthcare package's card on its details (tab type 1), at a stage it acts on.
        response.shipmentDetails?.homeHealthInfo?.takeIf { viewModelTD.isHomeHealthEligible() }?.let {
            // The card receives the homeHealthInfo that passed the eligibility check, plus the
            // current value of userDataPreference.
            app.healthcare.tracking.HealthcarePackageSection(it, viewModelTD.userDataPreference.value, navigationController, 1)
        }

        ShipFromSection(response, context, viewModelTD)
        // ShipmentInfo appears only when directToRetail is non-null and empty. A null value skips
        // it, and any text skips it too, because DeliveryNotes then covers that case below.
        response.shipmentDetails?.directToRetail?.let { value ->
            if (value.isEmpty()) {
                ShipmentInfo(response, viewModelTD, context)
            }
        }
        // ServiceLevel and PackageWeight take the model and hide themselves when their fields have
        // no text.
        ServiceLevel(response)
        PackageWeight(response)

        // A single icon description is computed once and shared by both copyable rows.
        val iconDescription = accessibilityText(stringResource(id = 2131822175))

        // takeIf drops both null and empty tracking numbers, so no row is drawn for either case.
        response.shipmentDetails?.postalServiceTrackingNumber?.takeIf { it.isNotEmpty() }?.let { tracking ->
            val labelDescription = accessibilityText(stringResource(id = 2131824940))
            // The spoken value puts a resource string and a space before the number itself.
            val valueDescription = accessibilityText("${stringResource(id = 2131826474)} $tracking")
            CopyableTrackingRow(
                label = stringResource(id = 2131824940),
                viewModel = viewModelTD,
                value = tracking,
                labelDescription = labelDescription,
                valueDescription = valueDescription,
                iconDescription = iconDescription,
                labelTag = automationTag(stringResource(id = 2131824938), stringResource(id = 2131826254)),
                valueTag = automationTag(stringResource(id = 2131824938), stringResource(id = 2131826271)),
                iconTag = automationTag(stringResource(id = 2131822176), stringResource(id = 2131826252)),
                showSnackBar = showSnackBar
            )
        }
        // Built like the postal row above, except for the label, the tag strings and the second
        // part of the value tag.
        response.shipmentDetails?.alternateTrackingNumber?.takeIf { it.isNotEmpty() }?.let { tracking ->
            val labelDescription = accessibilityText(stringResource(id = 2131820999))
            val valueDescription = accessibilityText("${stringResource(id = 2131826474)} $tracking")
            val label = stringResource(id = 2131820999)
            val iconTag = automationTag(stringResource(id = 2131822176), stringResource(id = 2131826252))
            CopyableTrackingRow(
                label = label,
                viewModel = viewModelTD,
                value = tracking,
                labelDescription = labelDescription,
                valueDescription = valueDescription,
                iconDescription = iconDescription,
                labelTag = automationTag(stringResource(id = 2131820997), stringResource(id = 2131826254)),
                valueTag = automationTag(stringResource(id = 2131820997), stringResource(id = 2131826269)),
                iconTag = iconTag,
                showSnackBar = showSnackBar
            )
        }
        // DeliveryNotes is called at most once. The else branch checks directDeliveryOnly only
        // when directToRetail has no text, and DeliveryNotes then renders whichever of the two
        // notes are non-empty.
        val directToRetail = response.shipmentDetails?.directToRetail
        if (directToRetail != null && directToRetail.isNotEmpty()) {
            DeliveryNotes(response)
        } else {
            val directDeliveryOnly = response.shipmentDetails?.directDeliveryOnly
            if (directDeliveryOnly != null && directDeliveryOnly.isNotEmpty()) {
                DeliveryNotes(response)
            }
        }
    }
}

/**
 * Renders a labelled value that copies itself to the clipboard when its row is tapped. Every
 * string, description and tag comes from the caller, so one layout serves both tracking numbers.
 * The copying, the snackbar call and any use of the view model happen inside CopyTextToClipboard.
 */
@Composable
fun CopyableTrackingRow(
    label: String,
    viewModel: TrackingDetailsViewModel,
    value: String,
    labelDescription: String,
    valueDescription: String,
    iconDescription: String,
    labelTag: String,
    valueTag: String,
    iconTag: String,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val context = LocalContext.current
    // This scope is handed to the copy action, so the action has a coroutine scope tied to this
    // row.
    val coroutineScope = rememberCoroutineScope()

    // mergeDescendants lets a screen reader read the label, the value and the icon as one node.
    Column(Modifier.semantics(mergeDescendants = true) { }) {
        HorizontalDivider(
            modifier = Modifier.padding(end = LocalSpacing.current.edge),
            thickness = dimensionResource(id = 2131166000),
            color = AppColors.divider,
        )
        Text(
            text = label,
            modifier = Modifier
                .lanvoTroWhitelist()
                .semantics { contentDescription = labelDescription }
                .testTag(labelTag)
                .padding(top = dimensionResource(id = 2131165393)),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = if (!isDarkTheme()) AppColors.contentLight else AppColors.contentDark,
                lineHeight = dimensionResource(id = 2131165450).value.sp
            )
        )

        Box {
            // The service is looked up each time the Box recomposes. The non-null cast throws if
            // getSystemService returns null.
            val clipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalSpacing.current.itemGap, end = dimensionResource(id = 2131165318))
                    .clickable(onClickLabel = stringResource(id = 2131822174) + stringResource(id = 2131826474)) {
                        // CopyTextToClipboard returns a callable that is invoked at once. A new
                        // Ref.ObjectRef is created on every click, so nothing placed in it carries
                        // over between taps.
                        CopyTextToClipboard(
                            Ref.ObjectRef(), value, clipboardManager, showSnackBar, context, coroutineScope, viewModel
                        )()
                    }
            ) {
                // Values such as tracking numbers and addresses use lanvoTroMask, while fixed
                // headings use lanvoTroWhitelist. A new value field should follow the masked
                // pattern.
                Text(
                    text = value,
                    modifier = Modifier
                        .lanvoTroMask()
                        .padding(end = dimensionResource(id = 2131165315), bottom = dimensionResource(id = 2131165437))
                        .semantics { contentDescription = valueDescription }
                        .testTag(valueTag),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = textColor(),
                        lineHeight = dimensionResource(id = 2131165450).value.sp
                    )
                )

                // The icon is centered vertically against the value text and shares its bottom
                // padding. Because it sits inside the clickable row, tapping it also copies the
                // value.
                Icon(
                    painter = painterResource(id = 2131231361),
                    contentDescription = iconDescription,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(bottom = dimensionResource(id = 2131165437))
                        .semantics { contentDescription = iconDescription }
                        .testTag(iconTag),
                    tint = if (!isDarkTheme()) AppColors.contentLight else AppColors.contentDark
                )
            }
        }
    }
}

/**
 * The secondary color used for every value line, as opposed to headings, which use the content
 * color.
 */
@Composable
fun textColor(): Color = if (isDarkTheme()) AppColors.secondaryDark else AppColors.secondaryLight
