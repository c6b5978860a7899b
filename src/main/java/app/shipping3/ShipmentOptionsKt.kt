/*
 * Renders a collapsible shipping-options card. ShipmentOptionsCard draws a bordered Card whose
 * header row, ShipmentOptionsSection, is always shown, while the option rows in
 * ShipmentOptionsScreen appear through AnimatedVisibility only while state.isExpanded.value is
 * true. Every click handler is an object built inside remember, so the same instance is reused
 * across recompositions until one of its keys changes. Each option row reads its applied flag,
 * price and applied value from state.appliedOptions. When the applied value equals 1, the row adds
 * a removal chip that carries an option type number: 2 for carbon offset and 1 for package
 * redirection. Light or dark colours are chosen from isDarkTheme on every composition.
 */
package app.shipping3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import contentmodel.IconContent
import contentmodel.TextContent
import contentviews.IconContentView
import contentviews.TextContentView
import theme.isDarkTheme
import kotlinx.coroutines.CoroutineScope
import palette.BorderColor
import palette.DarkBorderColor
import app.ui.theme2.AppColors.Companion.DarkSecondaryText
import app.ui.theme2.AppColors.Companion.DividerColor
import palette.IconColor
import app.ui.theme2.AppColors.Companion.OnDarkContent
import app.ui.theme2.AppColors.Companion.SecondaryText
import palette.TextColor
import shippingoptions.ShippingOptionsActions
import shippingoptions.ShippingOptionsState
import unnamed.ComposeTestTags.withTestTag as tagModifier
import app.support.joinWithUnderscore as toTestTag
import textcontent.tagTextContent
import app.support.dpToSp
import app.support.joinWithUnderscore as joinDescription
import unnamed.ComposeTestTags.withTestTag as taggedModifier
import unnamed.ComposeTestTags.withTestTag as testTagModifier

/**
 * Shows one of two drawables depending on state.isExpanded.value. Both branches use the same tag
 * key, tint rule and icon label, so only the drawable, the semantics description and the test-tag
 * string change with the expanded flag.
 */
@Composable
fun ToggleIcon(state: ShippingOptionsState, modifier: Modifier) {
    val expandedDescription = joinDescription(stringResource(2131826575))
    val collapsedDescription = joinDescription(stringResource(2131822574))
    if (state.isExpanded.value) {
        // The caller's modifier is extended rather than replaced, so the vertical alignment passed
        // in from the header row is kept. mergeDescendants = false keeps this description on the
        // icon's own node.
        val semanticsModifier = modifier.semantics(mergeDescendants = false) { contentDescription = expandedDescription }
        val iconModifier = taggedModifier(2131826252, stringResource(2131826574), semanticsModifier)
        val painter = painterResource(2131231328)
        // IconColor is used in light theme and OnDarkContent in dark theme. The collapsed branch
        // below repeats the same rule.
        val tint = if (!isDarkTheme()) IconColor else OnDarkContent
        Icon(painter, stringResource(2131821218), iconModifier, tint)
    } else {
        val semanticsModifier = modifier.semantics(mergeDescendants = false) { contentDescription = collapsedDescription }
        val iconModifier = taggedModifier(2131826252, stringResource(2131822573), semanticsModifier)
        val painter = painterResource(2131231327)
        val tint = if (!isDarkTheme()) IconColor else OnDarkContent
        Icon(painter, stringResource(2131821218), iconModifier, tint)
    }
}

/**
 * The null content description makes this icon decorative, so only the HelpIcon that follows it
 * carries a spoken label.
 */
@Composable
fun InfoIcon() {
    val painter = painterResource(2131231385)
    val tint = if (!isDarkTheme()) IconColor else OnDarkContent
    // The end padding separates this icon from the HelpIcon that is always placed right after it
    // in the option rows.
    val modifier = Modifier.padding(end = dimensionResource(2131165964))
    Icon(painter, null, taggedModifier(2131826252, stringResource(2131824614), modifier), tint)
}

/**
 * Builds the card header: a full-width clickable row with a title and subtitle column on the left
 * and the expand/collapse ToggleIcon on the right.
 */
@Composable
fun ShipmentOptionsSection(state: ShippingOptionsState, actions: ShippingOptionsActions) {
    val coroutineScope = rememberCoroutineScope()
    val rowModifier = Modifier.fillMaxWidth().padding(
        start = dimensionResource(2131165318),
        top = dimensionResource(2131165318),
        end = dimensionResource(2131165318),
        bottom = dimensionResource(2131165318)
    )
    // Keying on state, actions and coroutineScope builds a new handler only when one of those
    // instances changes. Without remember, every recomposition would pass a fresh lambda to
    // clickable.
    val onHeaderClick = remember(state, actions, coroutineScope) { OptionsHeaderClick(actions, state, coroutineScope) }
    Row(
        modifier = rowModifier.clickable(onClick = onHeaderClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the ToggleIcon is measured,
        // which pushes the icon to the row's end.
        Column(modifier = Modifier.weight(1f).padding(end = dimensionResource(2131165398))) {
            val titleDescription = joinDescription(stringResource(2131825811))
            val titleText = TextContent()
            titleText.text(stringResource(2131825811))
            val titleModifier = Modifier.semantics(mergeDescendants = false) { contentDescription = titleDescription }
            tagTextContent(2131826271, stringResource(2131825745), titleModifier, titleText)
            val titleStyle = MaterialTheme.typography.titleMedium
            // Font size and line height come from dimension resources converted with dpToSp rather
            // than from fixed sp values.
            val titleFontSize = dpToSp(dimensionResource(2131165980))
            val titleLineHeight = dpToSp(dimensionResource(2131165449))
            // The title uses OnDarkContent in dark theme and TextColor otherwise, while the
            // subtitle below uses the secondary-text pair.
            val titleColor = if (isDarkTheme()) OnDarkContent else TextColor
            titleText.style = titleStyle.copy(
                color = titleColor,
                fontSize = titleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = titleLineHeight
            )
            TextContentView(titleText)

            val subtitleDescription = joinDescription(stringResource(2131825813))
            val subtitleText = TextContent()
            subtitleText.text(stringResource(2131825813))
            // The top padding spaces the subtitle below the title inside the same column.
            val subtitleModifier = Modifier.padding(top = dimensionResource(2131165397))
                .semantics(mergeDescendants = false) { contentDescription = subtitleDescription }
            tagTextContent(2131826271, stringResource(2131825812), subtitleModifier, subtitleText)
            val subtitleStyle = MaterialTheme.typography.titleMedium
            val subtitleFontSize = dpToSp(dimensionResource(2131165276))
            val subtitleLineHeight = dpToSp(dimensionResource(2131165453))
            subtitleText.style = subtitleStyle.copy(
                color = if (isDarkTheme()) DarkSecondaryText else SecondaryText,
                fontSize = subtitleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = subtitleLineHeight
            )
            TextContentView(subtitleText)
        }
        // Modifier.align is only available inside RowScope; it centres the toggle vertically
        // against the two-line text column.
        ToggleIcon(state, Modifier.align(Alignment.CenterVertically))
    }
}

/**
 * Lays out the expanded body as three clickable rows, carbon offset, package redirection and
 * notifications, separated by two dividers.
 */
@Composable
fun ShipmentOptionsScreen(
    state: ShippingOptionsState,
    navController: NavController,
    actions: ShippingOptionsActions,
    onRemoveOption: Function3<*, *, *, *>
) {
    // These two strings are reused in the redirection row, as the prefix for its test tags and as
    // the first word of its removal description.
    val rowTagPrefix = stringResource(2131824610)
    val rowTitle = stringResource(2131824611)
    val redirectionDescription = joinDescription(stringResource(2131824611))
    val carbonOffsetDescription = joinDescription(stringResource(2131824468))
    val notificationDescription = joinDescription(stringResource(2131825952))

    // A rating error with code 112142 hides the removal control of the package redirection row
    val rateError = state.ratingData.current.ratingResponse?.response?.errors
        ?.firstOrNull { it.code.contentEquals("112142") }

    // This one scope is shared by the carbon offset and redirection handlers and by both removal
    // chips.
    val coroutineScope = rememberCoroutineScope()
    // Rebuilt only when state, the scope or navController changes.
    val onCarbonOffsetClick = remember(state, coroutineScope, navController) {
        CarbonOffsetClick(navController, coroutineScope, state)
    }
    ShipmentOptionRow(onCarbonOffsetClick) {
        val labelModifier = Modifier.weight(1f)
            .semantics(mergeDescendants = false) { contentDescription = carbonOffsetDescription }
        StyledText(
            testTagModifier(2131826271, labelModifier, toTestTag(stringResource(2131824472))),
            stringResource(2131824468)
        )
        // When the option is applied, the row shows its price. When it is not, the row shows the
        // info and help icons instead.
        val appliedOptions = state.appliedOptions
        if (appliedOptions.value.isCarbonOffsetApplied) {
            val price = appliedOptions.value.carbonOffsetPrice.toString()
            PriceLabel(price, joinDescription(stringResource(2131824472), stringResource(2131824979)))
            val appliedCarbonOffset = appliedOptions.value.appliedCarbonOffset
            // The chip appears only when the applied value is exactly 1. Any other value with the
            // option applied shows the price alone.
            if (appliedCarbonOffset == 1) {
                val removeTag = joinDescription(stringResource(2131824472), stringResource(2131825268))
                val removeLabel = stringResource(2131825259)
                val removeSuffix = stringResource(2131823443)
                // For example, if the three strings were "Carbon", "Remove" and "button", the
                // description would read "Carbon Remove button", joined by single spaces.
                val removeDescription = "${stringResource(2131824468)} $removeLabel $removeSuffix"
                // Option type 2 is how the removal handler tells this chip apart from the
                // redirection chip, which passes 1.
                ShipmentOptionChip(removeTag, removeDescription, state, actions, onRemoveOption, 2, coroutineScope)
            }
        } else {
            InfoIcon()
            HelpIcon()
        }
    }

    // The divider uses TextColor in dark theme and DividerColor in light theme.
    val dividerColor = if (isDarkTheme()) TextColor else DividerColor
    HorizontalDivider(thickness = dimensionResource(2131165397), color = dividerColor)

    // rateError is one of the keys, so the handler is rebuilt when a matching rating error appears
    // or disappears.
    val onRedirectionClick = remember(rateError, state, coroutineScope, navController) {
        PackageRedirectionClick(rateError, state, coroutineScope, navController)
    }
    ShipmentOptionRow(onRedirectionClick) {
        val labelModifier = Modifier.weight(1f)
            .semantics(mergeDescendants = false) { contentDescription = redirectionDescription }
        StyledText(
            testTagModifier(2131826271, labelModifier, toTestTag(stringResource(2131824610))),
            stringResource(2131824611)
        )
        val appliedOptions = state.appliedOptions
        if (appliedOptions.value.isPackageRedirectionApplied) {
            val price = appliedOptions.value.packageRedirectionPrice.toString()
            PriceLabel(price, joinDescription(rowTagPrefix, stringResource(2131824979)))
            // With a matching rating error, the price still shows but the removal chip is skipped,
            // even when the applied value is 1.
            if (rateError == null) {
                val appliedPackageRedirection = appliedOptions.value.appliedPackageRedirection
                if (appliedPackageRedirection == 1) {
                    val removeTag = joinDescription(rowTagPrefix, stringResource(2131825268))
                    val removeLabel = stringResource(2131825259)
                    val removeSuffix = stringResource(2131823443)
                    val removeDescription = "$rowTitle $removeLabel $removeSuffix"
                    // Option type 1 marks the package redirection option for the removal handler.
                    ShipmentOptionChip(removeTag, removeDescription, state, actions, onRemoveOption, 1, coroutineScope)
                }
            }
        } else {
            InfoIcon()
            HelpIcon()
        }
    }

    val secondDividerColor = if (isDarkTheme()) TextColor else DividerColor
    HorizontalDivider(thickness = dimensionResource(2131165397), color = secondDividerColor)

    // This is a second scope, separate from coroutineScope; it is handed only to the notifications
    // handler.
    val notificationScope = rememberCoroutineScope()
    // With no keys, the handler is created once and keeps the first navController, scope and state
    // it received, even if later recompositions pass different ones.
    val onNotificationsClick = remember { NotificationsClick(navController, notificationScope, state) }
    ShipmentOptionRow(onNotificationsClick) {
        val labelModifier = Modifier.weight(1f)
            .semantics(mergeDescendants = false) { contentDescription = notificationDescription }
        StyledText(
            testTagModifier(2131826271, labelModifier, toTestTag(stringResource(2131825852))),
            stringResource(2131825952)
        )
        // A non-null notificationModel shows an OptionSummary that reuses the row's own click
        // handler. A null model falls through to HelpIcon.
        state.notificationModel?.let {
            OptionSummary(null, stringResource(2131825852), onNotificationsClick)
        } ?: HelpIcon()
    }
}

/**
 * Adds nothing of its own; it forwards all four arguments unchanged to ShipmentOptionsCard.
 */
@Composable
fun ShipmentOptionsContainer(
    state: ShippingOptionsState,
    navController: NavController,
    actions: ShippingOptionsActions,
    onRemoveOption: Function3<*, *, *, *>
) {
    ShipmentOptionsCard(state, navController, actions, onRemoveOption)
}

/**
 * Unlike InfoIcon, this icon has a spoken description. Its light-theme tint is TextColor rather
 * than IconColor.
 */
@Composable
fun HelpIcon() {
    val painter = painterResource(2131231406)
    val description = joinDescription(stringResource(2131823182))
    val tint = if (isDarkTheme()) OnDarkContent else TextColor
    val modifier = Modifier.size(dimensionResource(2131165318))
    Icon(painter, description, taggedModifier(2131826252, stringResource(2131823180), modifier), tint)
}

/**
 * Draws a clickable removal icon built on IconContent. The chip holds the painter, the tagged
 * clickable modifier, the description and the tint, and is then rendered by IconContentView.
 */
@Composable
fun ShipmentOptionChip(
    testTag: String,
    cntDesc: String,
    state: ShippingOptionsState,
    actions: ShippingOptionsActions,
    onRemoveOption: Function3<*, *, *, *>,
    optionType: Int,
    coroutineScope: CoroutineScope
) {
    val context = LocalContext.current
    val painter = painterResource(2131231351)
    val chip = IconContent()
    chip.painter(painter)
    val chipModifier = tagModifier(2131826252, testTag, Modifier)
    // optionType is not among the keys. If only optionType changes between recompositions, the
    // previously built handler keeps the old type.
    val onRemoveClick = remember(state, coroutineScope, actions, onRemoveOption, context) {
        RemoveOptionClick(state, coroutineScope, optionType, actions, onRemoveOption, context)
    }
    // The test tag is applied first and clickable is chained after it on the same modifier.
    chip.modifier(chipModifier.clickable(onClick = onRemoveClick))
    chip.contentDescription(joinDescription(cntDesc))
    chip.tint = if (isDarkTheme()) OnDarkContent else TextColor
    IconContentView(chip)
}

/**
 * Wraps the header and the animated option rows in a Card with a rounded shape, a surface-coloured
 * container and a border whose colour follows the theme.
 */
@Composable
fun ShipmentOptionsCard(
    state: ShippingOptionsState,
    navController: NavController,
    actions: ShippingOptionsActions,
    onRemoveOption: Function3<*, *, *, *>
) {
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    val border = if (!isDarkTheme()) {
        BorderStroke(dimensionResource(2131166000), BorderColor)
    } else {
        BorderStroke(dimensionResource(2131166000), DarkBorderColor)
    }
    val modifier = coil3.compose.k_2.c(Modifier)
    // The card has padding at the start, top and end but none at the bottom.
    val cardModifier = modifier.padding(
        start = dimensionResource(2131165318),
        top = dimensionResource(2131165318),
        end = dimensionResource(2131165318)
    ).fillMaxWidth()

    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(dimensionResource(2131165659)),
        colors = colors,
        border = border
    ) {
        Column {
            ShipmentOptionsSection(state, actions)
            // The option rows are composed only while isExpanded.value is true. Collapsing
            // animates them out before they leave the composition.
            AnimatedVisibility(visible = state.isExpanded.value) {
                ShipmentOptionsScreen(state, navController, actions, onRemoveOption)
            }
        }
    }
}

/**
 * Shared container for each option row. It pads all four sides, fills the width, centres children
 * vertically and calls onClick on a tap anywhere in the row.
 */
@Composable
fun ShipmentOptionRow(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    val modifier = Modifier.padding(
        start = dimensionResource(2131165318),
        top = dimensionResource(2131165318),
        end = dimensionResource(2131165318),
        bottom = dimensionResource(2131165318)
    ).fillMaxWidth()
    Row(
        modifier = modifier.clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/**
 * Plain Text for the option labels. It uses the same font-size and line-height dimensions as the
 * header subtitle and the price label.
 */
@Composable
fun StyledText(modifier: Modifier, text: String) {
    val color = if (isDarkTheme()) OnDarkContent else IconColor
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
    )
}

/**
 * Shows the price with a leading "$", while the content description gets the bare string. For
 * example, a price of "4.99" displays "$4.99" but is described as "4.99".
 */
@Composable
fun PriceLabel(price: String, testTag: String) {
    val priceText = TextContent()
    priceText.text("$".plus(price))
    val modifier = Modifier.padding(end = dimensionResource(2131165315))
        .semantics(mergeDescendants = false) { contentDescription = price }
    // The caller's testTag is joined from the row's name and a price suffix, so each row's price
    // gets its own tag.
    tagTextContent(2131826271, testTag, modifier, priceText)
    val priceStyle = MaterialTheme.typography.titleMedium
    val priceFontSize = dpToSp(dimensionResource(2131165276))
    val priceLineHeight = dpToSp(dimensionResource(2131165450))
    priceText.style = priceStyle.copy(
        color = if (isDarkTheme()) OnDarkContent else TextColor,
        fontSize = priceFontSize,
        fontWeight = FontWeight.Medium,
        lineHeight = priceLineHeight
    )
    TextContentView(priceText)
}
