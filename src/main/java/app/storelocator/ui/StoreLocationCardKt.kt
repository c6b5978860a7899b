/*
 * Renders a scrollable card that shows a title, a message and the first nearest drop location from
 * the store locator state, with a close icon and two action buttons. DropLocationCard reads the
 * state during composition and takes the store name, consignee name and address from the first
 * drop location. It hands each string to the small text composables StoreNameText,
 * ConsigneeNameText and AddressText. Each colour is chosen from StoreColors with an
 * isSystemInDarkTheme check at the call site, and font sizes come from dimension resources passed
 * through dpToSp. User actions leave the card only through callbacks: onCross for the close icon,
 * and onReplaceThisSavedButtonClick with true or false for the two buttons.
 */
package app.storelocator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import buttons.ButtonStyle
import coil3.compose.k_2
import colors.StoreColors
import app.ui.AppButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import storelocator.StoreLocatorState
import androidx.compose.foundation.isSystemInDarkTheme
import app.support.dpToSp
import util.parseHtml

@Composable
fun StoreNameText(
    businessName: String,
) {
    // Compose's explicit color argument takes precedence over style.color when it is specified, so
    // this name is drawn in primary100 in light theme and grayLight100 in dark, not in the style's
    // colour.
    Text(
        text = businessName,
        modifier =
            Modifier
                .padding(top = dimensionResource(2131165665))
                .testTag(stringResource(2131826246, stringResource(2131823158))),
        style =
            MaterialTheme.typography.titleMedium.copy(
                color = if (isSystemInDarkTheme()) StoreColors.secondary20 else StoreColors.lightThemeText,
                fontSize = dpToSp(dimensionResource(2131165980)),
                lineHeight = dpToSp(dimensionResource(2131166006)),
            ),
        color = if (!isSystemInDarkTheme()) StoreColors.primary100 else StoreColors.grayLight100,
    )
}

/**
 * Shows the consignee name in bold with a top padding. Unlike StoreNameText, it sets its colour
 * only through the style, so the style colour is the one drawn.
 */
@Composable
fun ConsigneeNameText(
    consigneeName: String,
) {
    Text(
        text = consigneeName,
        modifier = Modifier.padding(top = dimensionResource(2131165665)),
        style =
            MaterialTheme.typography.titleSmall.copy(
                color = if (!isSystemInDarkTheme()) StoreColors.primary100 else StoreColors.grayLight100,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(dimensionResource(2131166007)),
            ),
    )
}

@Composable
fun AddressText(address: String) {
    // The address gets no padding, so it sits directly beneath the consignee name. It shares that
    // text's size, weight and line height but uses the secondary20 and lightThemeText colours.
    Text(
        text = address,
        modifier = Modifier,
        style =
            MaterialTheme.typography.titleSmall.copy(
                color = if (isSystemInDarkTheme()) StoreColors.secondary20 else StoreColors.lightThemeText,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(dimensionResource(2131166007)),
            ),
    )
}

/**
 * The caller owns the scope used to run onCross. A single Boolean callback reports which action
 * button was pressed: true for the filled button, false for the outlined one.
 */
@Composable
fun DropLocationCard(
    scope: CoroutineScope,
    title: String,
    message: String,
    viewModel: StoreLocatorState,
    onCross: () -> Unit,
    onReplaceThisSavedButtonClick: (Boolean) -> Unit,
) {
    // Extract store details, defaulting to empty strings.
    var storeName = ""
    var consigneeName = ""
    var address = ""
    // Only the first entry is used, so a list of three locations shows only index 0. When
    // dropLocations is null or empty the check fails and storeName, consigneeName and address stay
    // empty, so the three detail Texts still compose but show nothing.
    if ((viewModel.nearestDropLocationState.response.dropLocations?.size ?: 0) > 0) {
        // stringResource may be called inside let because let is inline, so the lambda runs within
        // this composable. The store name is the result of getStoreLocationName, given the
        // resolved text of the format's storeLocationTypeName resource.
        viewModel.nearestDropLocationState.response.dropLocations?.firstOrNull()?.let { model ->
            storeName =
                model.addressKeyFormat?.let { format ->
                    format.getStoreLocationName(stringResource(format.storeLocationTypeName))
                } ?: ""
            // A null addressKeyFormat leaves all three fields empty, not just the store name.
            consigneeName = model.addressKeyFormat?.consigneeName ?: ""
            address = model.addressKeyFormat?.fullAddress ?: ""
        }
    }
    // The column scrolls within the height its parent gives it, and its content has a minimum
    // height and grows to fit, so long messages or addresses scroll inside the card instead of
    // growing it.
    Column(
        modifier =
            k_2.c(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = dimensionResource(2131166000))
                    .background(
                        color =
                            if (!isSystemInDarkTheme()) {
                                StoreColors.grayLight100
                            } else {
                                StoreColors.darkThemeBackground
                            },
                        shape = RectangleShape,
                    ),
            ),
    ) {
        // The visible Text gets the raw title while the semantics contentDescription gets the
        // parseHtml result, so accessibility services read the parsed form rather than the raw
        // string.
        val parsedTitle = title.parseHtml()
        // Header text
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                modifier =
                    Modifier
                        .padding(dimensionResource(2131165318))
                        .semantics { contentDescription = parsedTitle }
                        .testTag(stringResource(2131826254, stringResource(2131825463))),
                textAlign = TextAlign.Center,
                style =
                    MaterialTheme.typography.titleMedium.copy(
                        color = if (!isSystemInDarkTheme()) StoreColors.lightThemeText else StoreColors.grayLight100,
                        fontSize = dpToSp(dimensionResource(2131165980)),
                        lineHeight = dpToSp(dimensionResource(2131165449)),
                    ),
            )
            // The weighted spacer takes all leftover row width, which pushes the close icon to the
            // end edge whatever the title length.
            Spacer(modifier = Modifier.weight(1f))
            // Padding comes before clickable in this chain, so the padded ring around the icon
            // lies outside the click area. Only the area inside the padding responds to taps.
            Icon(
                modifier =
                    Modifier
                        .testTag(stringResource(2131826242, stringResource(2131821264)))
                        .semantics { role = Role.Button }
                        .padding(dimensionResource(2131165437))
                        .clickable(role = Role.Button) {
                            // onCross is a plain function but is launched on the caller's scope.
                            // It runs on that scope's dispatcher after the click handler has
                            // returned, and does not run if the scope is already cancelled.
                            scope.launch { onCross() }
                        },
                painter = painterResource(2131231354),
                contentDescription = stringResource(2131821261),
                tint = if (isSystemInDarkTheme()) StoreColors.grayLight100 else StoreColors.lightThemeIcon,
            )
        }
        // The divider has no padding, so it spans the full card width between the header row and
        // the body.
        HorizontalDivider(
            color = if (isSystemInDarkTheme()) StoreColors.darkThemeDivider else StoreColors.lightThemeDivider,
            thickness = dimensionResource(2131165400),
        )
        // Uses the same split between raw visible text and parsed content description as the
        // title.
        val parsedMessage = message.parseHtml()
        // Sub text
        Column(modifier = Modifier.padding(dimensionResource(2131165318))) {
            Text(
                text = message,
                modifier =
                    Modifier
                        .semantics { contentDescription = parsedMessage }
                        .testTag(stringResource(2131826246, stringResource(2131823983))),
                style =
                    MaterialTheme.typography.titleMedium.copy(
                        color = if (!isSystemInDarkTheme()) StoreColors.lightThemeText else StoreColors.grayLight100,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        lineHeight = dpToSp(dimensionResource(2131165450)),
                    ),
            )
            // Fixed heading from a string resource, placed above the three store detail lines.
            Text(
                text = stringResource(2131823167),
                modifier =
                    Modifier
                        .padding(top = dimensionResource(2131165318))
                        .testTag(stringResource(2131826246, stringResource(2131823158))),
                style =
                    MaterialTheme.typography.titleSmall.copy(
                        color = if (isSystemInDarkTheme()) StoreColors.secondary20 else StoreColors.lightThemeText,
                        fontSize = dpToSp(dimensionResource(2131165862)),
                        fontWeight = FontWeight.Bold,
                        lineHeight = dpToSp(dimensionResource(2131165276)),
                    ),
            )
            // These three always compose, even with empty strings, so their padding still takes
            // space when no drop location exists.
            StoreNameText(storeName)
            ConsigneeNameText(consigneeName)
            AddressText(address)

            // The filled button reports true to onReplaceThisSavedButtonClick through its onClick
            // argument.
            AppButton(
                text = stringResource(2131825322),
                modifier =
                    Modifier
                        .padding(top = dimensionResource(2131165390))
                        .testTag(stringResource(2131826242, stringResource(2131825321)))
                        // Click label and role for accessibility
                        .clickable(onClickLabel = stringResource(2131825321), role = Role.Button) {},
                buttonStyle = ButtonStyle.FILLED,
                icon = painterResource(2131231406),
                contentDescription = stringResource(2131826271, stringResource(2131825321)),
                onClick = { onReplaceThisSavedButtonClick(true) },
            )

            // The outlined button reports false. Its label uses the same string resource as the
            // close icon's content description.
            AppButton(
                text = stringResource(2131821261),
                modifier =
                    Modifier
                        .padding(
                            top = dimensionResource(2131165318),
                            bottom = dimensionResource(2131165318),
                        ).testTag(stringResource(2131826242, stringResource(2131821264)))
                        // Click label and role for accessibility
                        .clickable(onClickLabel = stringResource(2131821264), role = Role.Button) {},
                buttonStyle = ButtonStyle.OUTLINED,
                icon = painterResource(2131231406),
                contentDescription = stringResource(2131826271, stringResource(2131821264)),
                onClick = { onReplaceThisSavedButtonClick(false) },
            )
        }
    }
}
