/*
 * Builds the Compose UI for a homepage delivery card: a titled section, a bordered card, delivery
 * details and one clickable row per shipment. Data flows down from HomepageFMDCardState:
 * FmdSection places FmdTitle above FmdUserContent, which wraps HomepageFmdCard in a Card, and
 * HomepageFmdCard renders DeliveryDetails followed by ShipmentList, which emits one ShipmentRow
 * per shipment. Clicks flow back up through HomepageFMDCardEvent.onShipmentClick with a tracking
 * number and a nickname, either from a row or, when the state reports a single shipment, from the
 * whole card. Text, border and divider colors switch to an alternate set when IsTablet() returns
 * true.
 */
@file:JvmName("HomepageFmdScreen")

package app.home.launchpad

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import device.isTablet as IsTablet
import app.ui.theme2.AppColors.Companion.BorderMedium as BorderAlternate
import app.ui.theme2.AppColors.Companion.BorderLight as BorderDefault
import app.ui.theme2.AppColors.Companion.lightSecondaryText as SecondaryTextAlternate
import app.ui.theme2.AppColors.Companion.SecondaryText as SecondaryTextDefault
import app.ui.theme2.AppColors.Companion.AppTextDefault as TextAlternate
import app.ui.theme2.AppColors.Companion.PrimaryText as TextDefault
import app.ui.theme2.AppColors.Companion.TitleText as TitleTextDefault
import app.support.accessibilityLabel as accessibilityId
import app.support.dpToSp
import app.support.accessibilityText as formatForAccessibility

import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardEvent
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardState
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent as ToMeFMDEvent
import com.galberio.mobile.android.tracking.home.model.ToMeShipments

import java.util.Locale

/**
 * Renders the delivery details above the shipment rows and passes the event's onShipmentClick
 * straight to every row, so rows and the card-level tap report through the same callback.
 */
@Composable
internal fun HomepageFmdCard(
    state: HomepageFMDCardState,
    event: HomepageFMDCardEvent
) {
    // The card-level click is disabled unless isSingleShipment() returns true, so with several
    // shipments only the individual rows respond to taps.
    Column(
        modifier = Modifier
            .clickable(
                enabled = state.isSingleShipment(),
                onClick = { ignoreShipmentClick(event, state.shipments) }) /* This handles the case of there only being a single shipment. */
    ) {
        DeliveryDetails(state.estimatedDelivery, state.hasTimeWindow, state.trackingNumber)
        ShipmentList(state.shipments, event.onShipmentClick)
    }
}

/** A tap on a card holding one shipment: that shipment's row click. */
private fun ignoreShipmentClick(event: HomepageFMDCardEvent, shipments: List<ToMeShipments>) {
    // An empty list gives null from firstOrNull and no event fires; for a list [A, B] only A is
    // reported, with its nickname passed even when it is empty.
    shipments.firstOrNull()?.let { event.onShipmentClick(it.trackingNumber, it.nickname) }
}

@Composable
fun DeliveryDetails(
    estimatedDelivery: String, hasTimeWindow: Boolean, trackingNumber: String
) {
    // The two blocks below are independent: hasTimeWindow false plus an empty estimatedDelivery
    // leaves only an empty, padded column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.tiny_margin))
    ) {
        if (hasTimeWindow) {
            // The spoken description joins two resources with a space, while the visible text is
            // only the second resource, so screen readers hear more than is shown.
            val dateDescription = formatForAccessibility(
                stringResource(R.string.fmd_estimated_delivery) + " " + stringResource(R.string.fmd_unk)
            )
            val descTXTR = stringResource(R.string.fmd_unk)
            val dateText =
                MaterialTheme.typography.bodyMedium.copy(color = if (!IsTablet()) TextDefault else TextAlternate)
            // The test tag formats a string resource with accessibilityId's result for this
            // tracking number, so cards with different tracking numbers get different tags.
            Text(
                text = descTXTR,
                style = dateText,
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.normal_radius))
                    .semantics { contentDescription = dateDescription }
                    .testTag(stringResource(2131826271, accessibilityId(stringResource(2131824606), trackingNumber)))
            )
        }
        if (estimatedDelivery.isNotEmpty()) {
            val str = formatForAccessibility(stringResource(R.string.fmd_window) + " " + estimatedDelivery)
            // lineHeight takes a TextUnit rather than a Dp, so the dimension resource passes
            // through dpToSp first.
            val timeWinText = MaterialTheme.typography.titleLarge.copy(
                color = if (!IsTablet()) TextDefault else TextAlternate,
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165450))
            )
            // estimatedDelivery is shown verbatim, for example "9:00 AM - 1:00 PM", and the spoken
            // description prefixes it with the fmd_window string.
            Text(
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .semantics { contentDescription = str }
                    .testTag(stringResource(2131826271, accessibilityId(stringResource(2131824625), trackingNumber))),
                text = estimatedDelivery,
                style = timeWinText
            )
        }
    }
}


/**
 * Wraps HomepageFmdCard in a surface-colored Card; the border width comes from a dimension
 * resource and the border color follows IsTablet().
 */
@Composable
fun FmdUserContent(
    state: HomepageFMDCardState,
    event: HomepageFMDCardEvent,
    fmdUserState: ToMeFMDUserState,
    onFmdEvent: (ToMeFMDEvent) -> Unit
) {
    val description = formatForAccessibility(stringResource(R.string.form_delivery_support))
    // mergeDescendants makes accessibility services treat the card and all of its texts as one
    // focusable node, which carries the description set in the next semantics block.
    val descriptionModifier = Modifier
        .semantics(mergeDescendants = true) {}
        .fillMaxWidth()
        .semantics { contentDescription = description }
        .testTag(stringResource(2131826243, stringResource(R.string.form_delivery_support)))
    val containerColor = MaterialTheme.colorScheme.surface
    val colors = CardDefaults.cardColors(containerColor = containerColor)
    val borderWidth = dimensionResource(2131166000)
    val border = if (!IsTablet()) {
        BorderStroke(borderWidth, BorderDefault)
    } else {
        BorderStroke(borderWidth, BorderAlternate)
    }
    Card(
        colors = colors,
        shape = CardDefaults.shape,
        border = border,
        modifier = descriptionModifier
    ) {
        HomepageFmdCard(state, event)
    }
}

@Composable
fun FmdTitle() {
    // Only the language part of the default locale is compared, so en-US and en-GB both take the
    // opt-in string and any other language takes the plain one. The locale is not Compose state,
    // so a change to it alone does not trigger recomposition.
    val title = if (Locale.getDefault().language == "en") {
        stringResource(R.string.form_delivery_support_opt_in)
    } else {
        stringResource(R.string.form_delivery_support)
    }
    // On phones the title uses TitleTextDefault rather than the TextDefault used by other texts in
    // this file.
    Text(
        text = title,
        style = MaterialTheme.typography.headlineSmall.copy(lineHeight = dpToSp(dimensionResource(2131165447))),
        textAlign = TextAlign.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.tiny_margin))
            .testTag(stringResource(2131826251, title)),
        color = if (IsTablet()) TextAlternate else TitleTextDefault
    )
}

/**
 * Stacks FmdTitle above FmdUserContent. The caller's modifier comes first in the chain, so its
 * size or padding applies outside this section's own tiny_margin padding.
 */
@Composable
fun FmdSection(
    state: HomepageFMDCardState,
    event: HomepageFMDCardEvent,
    fmdUserState: ToMeFMDUserState,
    onFmdEvent: (ToMeFMDEvent) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier.padding(dimensionResource(R.dimen.tiny_margin)).fillMaxWidth()
    ) {

        FmdTitle()
        FmdUserContent(state, event, fmdUserState, onFmdEvent)
    }
}

/**
 * isOptIn switches the icon and the label together. The whole Surface is the touch target, and its
 * height is fixed by a dimension resource.
 */
@Composable
internal fun FmdActionButton(
    isOptIn: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Surface(
        onClick = onClick,
        modifier = modifier
            .padding(dimensionResource(R.dimen.small_margin))
            .height(dimensionResource(R.dimen.smeedium_margin)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.normal_radius)),
        color = if (IsTablet()) BorderAlternate else BorderDefault,
        contentColor = MaterialTheme.colorScheme.onSurface
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // contentDescription is null because the label Text next to the icon already names the
            // action.
            Icon(
                painter = painterResource(if (isOptIn) R.drawable.ic_circle_stop_yellow else R.drawable.footer_checkbox_check),
                contentDescription = null,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.tiny_margin)),
                tint = MaterialTheme.colorScheme.scrim,
            )
            Text(
                text = if (isOptIn) stringResource(R.string.fmd_button_icon) else stringResource(R.string.fmd_button),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.scrim
            )
        }
    }
}

/**
 * Rows are laid out in list order; an empty list draws nothing, not even a divider.
 */
@Composable
private fun ShipmentList(shipments: List<ToMeShipments>, onShipmentClick: (String, String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Each row captures its own tracking number and nickname, so a tap reports the shipment
        // that row shows and not the list position.
        shipments.forEach { shipment ->
            ShipmentRow(
                shipment = shipment,
                onTrackingClick = {
                    onShipmentClick(shipment.trackingNumber, shipment.nickname)
                }
            )
        }
    }
}

/**
 * Each row is a divider followed by a clickable column holding an optional sender heading and a
 * nickname or tracking-number line.
 */
@Composable
fun ShipmentRow(
    shipment: ToMeShipments,
    onTrackingClick: () -> Unit
) {
    val shipFromTextFieldDescription =
        formatForAccessibility(stringResource(R.string.fmd_ship_from) + " " + shipment.shipFromName)
    val trackingNumbDesc =
        formatForAccessibility(stringResource(R.string.fmd_tracking_number) + " " + shipment.trackingNumber)
    // The divider is emitted before the row, so every row, including the first, has a line above
    // it.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.tiny_margin)),
        thickness = dimensionResource(2131166000),
        color = if (!IsTablet()) BorderDefault else BorderAlternate
    )
    // clickable comes before padding in the chain, so the padded area also responds to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onTrackingClick() }
            .padding(dimensionResource(R.dimen.tiny_margin))
    ) {
        // With an empty shipFromName no heading is drawn, though its description string is still
        // built above.
        if (shipment.shipFromName.isNotEmpty()) {
            val shipFromTextFieldStyle =
                MaterialTheme.typography.titleMedium.copy(
                    color = if (!IsTablet()) TextDefault else TextAlternate,
                    fontSize = dpToSp(dimensionResource(2131166007))
                )
            Text(
                text = shipment.shipFromName,
                style = shipFromTextFieldStyle,
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.normal_radius))
                    .semantics { heading() }
                    .semantics {
                        contentDescription = shipFromTextFieldDescription
                    }
            )
        }

        val trackingNumbStyle =
            MaterialTheme.typography.bodyMedium.copy(
                color = if (!IsTablet()) SecondaryTextDefault else SecondaryTextAlternate,
                textAlign = TextAlign.Left
            )

        // An empty nickname falls back to the tracking number: in the samples the first two rows
        // show their tracking numbers and the third shows "Package Nickname". The spoken
        // description always reads the tracking number, whichever text is shown.
        Text(
            text = shipment.nickname.ifEmpty { shipment.trackingNumber },
            style = trackingNumbStyle,
            modifier = Modifier
                .lanvoTroMask()
                .semantics {
                    contentDescription = trackingNumbDesc
                })
    }
}

/**
 * Three sample shipments: the first two have empty nicknames and the third has a nickname.
 */
private val sampleShipments = listOf(
    ToMeShipments(
        trackingNumber = "1Z999AA10123456784",
        nickname = "",
        shipFromName = "Sample Outfitters"
    ),
    ToMeShipments(
        trackingNumber = "1Z999AA10123456785",
        nickname = "",
        shipFromName = "Sample Electronics"
    ),
    ToMeShipments(
        trackingNumber = "1Z999AA10123456786",
        shipFromName = "Sample Market",
        nickname = "Package Nickname"
    )
)

/**
 * take(2) keeps only the first two samples, both without nicknames, and the card's trackingNumber
 * matches the first one; the remaining arguments are positional.
 */
private val sampleCardState = HomepageFMDCardState(
    trackingNumber = sampleShipments.first().trackingNumber,
    shipments = sampleShipments.take(2),
    estimatedDelivery = "9:00 AM - 1:00 PM",
    true,
    false,
    true,
    hashMapOf(),
    2131231257
)

/** The FMD card as the launch pad's list item: the card with its map, laid out with the item's [modifier]. */
@Composable
internal fun fmdCard(
    cardState: HomepageFMDCardState,
    cardEvent: HomepageFMDCardEvent,
    userState: ToMeFMDUserState,
    onUserEvent: (com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent) -> Unit,
    modifier: Modifier,
) {
    // The Column adds nothing but the caller's modifier; all of the content comes from
    // FmdCardContent.
    Column(modifier = modifier) { FmdCardContent(cardState, cardEvent, userState, onUserEvent) }
}
