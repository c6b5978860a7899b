/*
 * Builds a card that acts as a tappable section: a rounded card with an icon, a title that fills
 * the remaining width and, when enabled, a trailing icon. Colors follow the dark theme check, and
 * each part carries a test tag or content description built from string resources. The caller owns
 * the click handler and the enabled and clickable flags, which the card only passes on to its
 * click, padding and tint choices.
 */
@file:JvmName("InfoCardComposables")

package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.support.AutomationStrings as SemanticsHelper
import app.ui.theme2.AppColors
import theme.isDarkTheme as isDark

/**
 * Draws a fixed icon tinted for the current theme; its description is a resource string passed
 * through joinWithUnderscore, and its test tag is a resource string formatted with another one.
 */
@Composable
fun ErrorIllustration() {
    Icon(
        modifier = Modifier.testTag(stringResource(2131826252, stringResource(2131823180))),
        painter = painterResource(id = 2131231513),
        contentDescription = SemanticsHelper.joinWithUnderscore(stringResource(2131823181)),
        tint =
            if (isDark()) {
                AppColors.onDark
            } else {
                AppColors.iconTint
            }
    )
}

/**
 * Shows the text in the titleMedium style; layout, tags and semantics come from the caller's
 * modifier.
 */
@Composable
fun SectionTitle(
    modifier: Modifier,
    description: String,
) {
    Text(
        modifier = modifier,
        text = description,
        style = MaterialTheme.typography.titleMedium,
        color = if (isDark()) AppColors.onDark else AppColors.textPrimary
    )
}

/**
 * Taps call onClickSection only while enabled is true, and the same flag decides whether the
 * trailing icon appears; clickable changes only the start padding, the icon's top padding and
 * whether the icon is tinted, not whether the card reacts to taps.
 */
@Composable
@JvmName("ClickableSectionCard")
fun ClickableSectionCard(
    description: String,
    icon: Painter,
    onClickSection: () -> Unit,
    containerColor: Color,
    enabled: Boolean,
    contentDesc: String,
    testTag: String,
    clickable: Boolean = true,
) {
    // Both descriptions are read here rather than inside the semantics blocks, because
    // stringResource is composable and cannot be called there.
    val cardDescription = SemanticsHelper.joinWithUnderscore(stringResource(2131824439))
    val iconDescription = SemanticsHelper.joinWithUnderscore(stringResource(2131823519))
    Card(
        modifier =
            Modifier
                .semantics { contentDescription = cardDescription }
                .testTag(stringResource(2131826243, stringResource(2131824440)))
                .padding(
                    horizontal = dimensionResource(id = 2131165318),
                    vertical = dimensionResource(id = 2131165315),
                )
                .clickable(enabled = enabled, onClick = onClickSection),
        shape = RoundedCornerShape(dimensionResource(id = 2131165394)),
        colors = CardDefaults.cardColors(containerColor = containerColor),
    ) {
        // Only the start padding depends on clickable; the other three sides share one dimension.
        Row(
            modifier =
                Modifier.padding(
                    start =
                        if (clickable) {
                            dimensionResource(id = 2131165318)
                        } else {
                            dimensionResource(id = 2131166002)
                        },
                    top = dimensionResource(id = 2131165318),
                    end = dimensionResource(id = 2131165318),
                    bottom = dimensionResource(id = 2131165318),
                ),
        ) {
            Icon(
                modifier =
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(
                            start = dimensionResource(id = 2131165397),
                            top =
                                if (clickable) {
                                    dimensionResource(id = 2131165964)
                                } else {
                                    dimensionResource(id = 2131165661)
                                },
                        )
                        .semantics { contentDescription = iconDescription }
                        .testTag(stringResource(2131826252, stringResource(2131823520))),
                painter = icon,
                tint =
                    if (clickable) {
                        if (isDark()) AppColors.onDark else AppColors.iconAccent
                    } else {
                        // Color.Unspecified makes Icon skip tinting, so the painter keeps its own
                        // colors.
                        Color.Unspecified
                    },
                contentDescription = stringResource(2131826988)
            )
            // The weight of 1f gives the title the row's leftover width and pushes the trailing
            // icon to the end; the caller's testTag and contentDesc are applied here, not to the
            // card.
            SectionTitle(
                modifier =
                    Modifier
                        .padding(
                            start = dimensionResource(id = 2131165398),
                            end = dimensionResource(id = 2131165318),
                        )
                        .weight(1f)
                        .testTag(testTag)
                        .semantics { contentDescription = contentDesc },
                description = description,
            )
            // The trailing illustration appears only on an enabled card, centered vertically.
            if (enabled) {
                Box(
                    modifier = Modifier.align(Alignment.CenterVertically),
                ) {
                    ErrorIllustration()
                }
            }
        }
    }
}
