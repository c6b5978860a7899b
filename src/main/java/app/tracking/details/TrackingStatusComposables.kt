@file:JvmName("TrackingStatusComposables")

package app.tracking.details

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.support.appendSuffix as applyAutomationSuffix
import app.support.dimenToSp
import app.ui.theme2.AppColors

/**
 * Shows the status row: the [Timeline] and the [ActionRow] when [hasContactInfo] is set,
 * only the [ActionRow] when [hasPhoneNumber] is set, and nothing otherwise.
 *
 * @param hasContactInfo Shows the [Timeline] part of the row.
 * @param hasPhoneNumber Shows the row with the [ActionRow] only.
 */
@Composable
fun StatusSection(
    hasContactInfo: Boolean,
    hasPhoneNumber: Boolean,
) {
    // hasContactInfo takes priority: when both flags are true, the timeline row is shown and
    // hasPhoneNumber is ignored.
    if (hasContactInfo) {
        // Both branches share the same full-size modifier and bottom padding so the section keeps
        // its height whichever row is shown.
        Row(
            modifier = Modifier
                .fillMaxSize(1.0f)
                .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = dimensionResource(id = 2131165966)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The theme is read here once and passed down, so Timeline's children do not query it
            // themselves.
            Timeline(darkTheme = isSystemInDarkTheme())
            // Always true in this branch, so LogoImage takes its first start padding when
            // following the timeline.
            ActionRow(isVisible = hasContactInfo)
        }
    } else if (hasPhoneNumber) {
        // Without the timeline, ActionRow receives false and LogoImage uses its second start
        // padding.
        Row(
            modifier = Modifier
                .fillMaxSize(1.0f)
                .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = dimensionResource(id = 2131165966)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // hasContactInfo is always false in this branch
            ActionRow(isVisible = hasContactInfo)
        }
    }
}

/**
 * Renders the [ModuleHeader] icon followed by the [ActionButton] text.
 *
 * @param darkTheme Selects the dark theme colors.
 */
@Composable
fun Timeline(darkTheme: Boolean) {
    // Order matters: the icon is placed before the text inside the caller's Row.
    ModuleHeader(darkTheme)
    ActionButton(darkTheme)
}

/**
 * Renders a small icon tinted for the current theme.
 */
@Composable
fun ModuleHeader(darkTheme: Boolean) {
    // The icon has equal width and height from one dimension, so it stays square.
    Icon(
        painter = painterResource(id = 2131231522),
        contentDescription = stringResource(id = 2131822781),
        modifier = Modifier
            .size(dimensionResource(id = 2131165316), dimensionResource(id = 2131165316))
            .testTag(stringResource(id = 2131823347).applyAutomationSuffix(stringResource(id = 2131826252))),
        tint = if (darkTheme) AppColors.darkThemeContent else AppColors.primaryContent
    )
}

/**
 * Renders the action text with its own font family and theme-dependent color.
 */
@Composable
fun ActionButton(darkTheme: Boolean) {
    // The text style starts from the theme typography and overrides color, size, spacing and line
    // height from dimension resources.
    Text(
        text = stringResource(id = 2131826745),
        modifier = Modifier
            .padding(
                start = dimensionResource(id = 2131165664),
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )
            .testTag(stringResource(id = 2131823347).applyAutomationSuffix(stringResource(id = 2131826269))),
        fontFamily = FontFamily(Font(2131296259)),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (darkTheme) AppColors.darkThemeContent else AppColors.secondaryContent,
            fontSize = dimenToSp(dimensionResource(id = 2131165660)),
            fontWeight = androidx.compose.ui.text.font.FontWeight.W900,
            letterSpacing = dimenToSp(dimensionResource(id = 2131165418)),
            textAlign = TextAlign.Start,
            lineHeight = dimenToSp(dimensionResource(id = 2131165453))
        )
    )
}

/**
 * Shows the logo icon; the start padding depends on [isVisible].
 *
 * @param isVisible Selects which of the two start paddings is used.
 */
@Composable
fun LogoImage(isVisible: Boolean) {
    // The padding depends on whether the logo follows the timeline, so the spacing between the two
    // stays consistent.
    val startPadding = if (isVisible) {
        dimensionResource(id = 2131165318)
    } else {
        dimensionResource(id = 2131165861)
    }

    // The test tag is applied before padding, so the tagged bounds include the start padding.
    Icon(
        painter = painterResource(id = 2131231517),
        contentDescription = stringResource(id = 2131822781),
        modifier = Modifier
            .testTag(stringResource(id = 2131825416).applyAutomationSuffix(stringResource(id = 2131826252)))
            .padding(
                start = startPadding,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )
            .size(dimensionResource(id = 2131165316), dimensionResource(id = 2131165316)),
        tint = if (isSystemInDarkTheme()) AppColors.darkThemeContent else AppColors.primaryContent,
    )
}

/**
 * Displays a text next to the logo, styled for the current theme.
 */
@Composable
fun EmptyState() {
    // The string is resolved before the Text call so the same value is used for its text.
    val emptyText = stringResource(id = 2131820625)

    // The theme is read directly here, unlike the Timeline children, which receive it as a
    // parameter.
    Text(
        modifier = coil3.compose.k_2.c(Modifier)
            .padding(
                start = dimensionResource(id = 2131165664),
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )
            .testTag(stringResource(id = 2131825416).applyAutomationSuffix(stringResource(id = 2131826271))),
        text = emptyText,
        style = MaterialTheme.typography.bodySmall.copy(
            color = if (isSystemInDarkTheme()) AppColors.darkThemeContent else AppColors.primaryContent,
            fontSize = dimenToSp(dimensionResource(id = 2131165660)),
            letterSpacing = dimenToSp(dimensionResource(id = 2131165905)),
            textAlign = TextAlign.Start,
            lineHeight = dimenToSp(dimensionResource(id = 2131165453))
        )
    )
}

/**
 * Composes the action row: the [LogoImage] followed by the [EmptyState] text.
 *
 * @param isVisible Passed on to [LogoImage] to choose its start padding.
 */
@Composable
fun ActionRow(isVisible: Boolean) {
    // The logo and text are centered vertically against each other.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the padding of the logo depends on isVisible; the logo itself always appears.
        LogoImage(isVisible = isVisible)
        EmptyState()
    }
}

/**
 * The status row of a package card: the [Timeline] and the [ActionRow] when [shouldShow] is set,
 * as [StatusSection] lays them out.
 */
@Composable
fun ContactSection(shouldShow: Boolean) {
    StatusSection(hasContactInfo = shouldShow, hasPhoneNumber = false)
}
