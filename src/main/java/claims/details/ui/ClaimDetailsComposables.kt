/*
 * Renders one claim as a tappable list entry in Jetpack Compose. ClaimItem wraps ClaimDetails in a
 * clickable card and forwards its onClick. ClaimDetails first lays out the claim number, the claim
 * type, the tracking number and the formatted creation date, showing ActionCard beside the number
 * when the claim needs action. It then adds a divider and a status row. No state is kept between
 * compositions: colours are chosen by asking DarkThemeChecker again at each use, and missing claim
 * fields fall back to "-" or an empty date.
 */
@file:JvmName("ClaimDetailsComposables")

package claims.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import com.galberio.mobile.android.claims.details.model.Claim
import com.galberio.mobile.android.claims.details.model.ClaimType

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import app.support.AppConfig
import app.support.LocaleConfig
import app.support.accessibilityText
import app.support.dpToSp
import app.ui.theme2.AppColors
import app.ui.theme2.Paddings
import theme.DarkThemeChecker
import cards.AppCard as ClickableCard
import app.support.withStringTag
import coil3.compose.k_2

/**
 * Builds a small pill in the theme's secondary colour, holding a warning icon followed by the
 * given title. ClaimDetails uses it for the action-required badge. The icon and the text each
 * carry their own accessibility description and string tag.
 */
@Composable
fun ActionCard(textTitle: String) {
        Card(
                modifier = k_2.c(
                        Modifier
                                .wrapContentSize()
                ).withStringTag(R.string.claimItemAction, stringResource(R.string.accessibility_button)),
                shape = RoundedCornerShape(Paddings().shape),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondary)) {
                Row(
                        modifier = Modifier.padding(dimensionResource(R.dimen.mtrl_badge_horizontal_edge_offset)),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                        Icon(
                                painter = painterResource(id = R.drawable.ups_warning_amber_orange),
                                contentDescription = stringResource(R.string.alert_icon_description),
                                modifier = Modifier
                                        .size(dimensionResource(R.dimen.popup_elevation))
                                        .withStringTag(R.string.alert_css,
                                                stringResource(id = R.string.alert_icon_description)
                                        ),
                                tint = AppColors.accent
                        )
                        // The text's content description is the title itself, so a screen reader
                        // reads the same words that are drawn. The font size and line height are
                        // taken from dimension resources and converted with dpToSp.
                        Text(
                                text = textTitle,
                                modifier = k_2.c(Modifier.padding(start = dimensionResource(R.dimen.size_14)))
                                        .semantics { contentDescription = textTitle }
                                        .withStringTag(R.string.claimAction,
                                                stringResource(id = R.string.accessibility_button)
                                        ),
                                style = MaterialTheme.typography.titleMedium.copy(
                                        fontSize = dpToSp(dimensionResource(R.dimen.string_map_letter_spacing)),
                                        fontWeight = FontWeight.W600,
                                        lineHeight = dpToSp(dimensionResource(R.dimen.claim_text_size)),
                                ),
                                color = AppColors.dark,
                        )
                }
        }
}

/**
 * Draws the body of one claim. The top Row holds a weighted Column with the number line, the type,
 * the tracking number and the date. The Spacer, divider and status Row that follow it are emitted
 * as siblings of that Row, so how they stack depends on the container that calls this function,
 * which for ClaimItem is the card's content.
 */
@Composable
fun ClaimDetails(claim: Claim) {
        // These strings are resolved here, in composition, because the semantics blocks below are
        // not composable and cannot call stringResource themselves; the lambdas only capture the
        // resolved values.
        val claimDetail = accessibilityText(stringResource(id = R.string.claim_detail))
        val a11LockedDetails = accessibilityText(stringResource(id = R.string.a11_locked_details))
        val actionButton = accessibilityText(stringResource(R.string.action_button))
        val accDifferentView = accessibilityText(stringResource(R.string.acc_different_view))
        // The background is picked once per composition. A theme change takes effect only when
        // this function recomposes.
        val cardBackground = if (DarkThemeChecker.isDark())
                AppColors.darkSurface
        else
                AppColors.light
        Row(
                modifier = Modifier
                        .background(cardBackground),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
        ) {

                // Weight 1f gives the Column the space the outer Row has left, so the number line
                // inside it can fill that width.
                Column(modifier = Modifier.weight(1f)) {
                        val accessibilityButton = accessibilityText(stringResource(R.string.accessibility_button))
                        Row(modifier = Modifier.fillMaxWidth(fraction = 1f),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                        ) {
                                // Weight 1f lets the claim number take all the width the optional
                                // ActionCard leaves, and with maxLines 1 a long number is cut with
                                // an ellipsis instead of pushing the badge off. Only null becomes
                                // "-"; an empty claimNumber is shown as empty text.
                                Text(
                                        modifier = k_2.b(Modifier.weight(1f))
                                                .semantics { contentDescription = accessibilityButton }
                                                .withStringTag(R.string.claimAction,
                                                        stringResource(R.string.accessibility_button)),
                                        text = claim.claimNumber ?: "-", // Handle potential null value
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = MaterialTheme.typography.titleMedium.copy(
                                                fontSize = dpToSp(dimensionResource(R.dimen.responsive_font_size_huge)),
                                                fontWeight = FontWeight.Medium,
                                                fontStyle = FontStyle.Normal,
                                                lineHeight = dpToSp(dimensionResource(R.dimen.claim_number_line_height))
                                        ),
                                        color = if (!DarkThemeChecker.isDark()) AppColors.dark else AppColors.light
                                )
                                // Comparing with true means only a true flag shows the badge;
                                // false, or null if the property allows it, shows nothing.
                                if (claim.isActionRequired == true) {
                                        Box {
                                                ActionCard(accessibilityText(stringResource(R.string.action_require)))
                                        }
                                }
                        }

                        // The same hint_pad gap separates each line of the column, here and before
                        // the tracking number and the date.
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.hint_pad)))

                        // The modifier chain is built first and handed to the Text through also;
                        // the value that also returns is not used. The displayed text is whatever
                        // ClaimType.fromValue returns for the raw claimType.
                        Modifier.lanvoTroWhitelist()
                                .semantics { contentDescription = claimDetail }
                                .withStringTag(R.string.claimItemAction,
                                        stringResource(R.string.accessibility_button)
                                )
                                .also { modifier ->
                                        Text(
                                                text = ClaimType.fromValue(claim.claimType),
                                                modifier = modifier,
                                                style = MaterialTheme.typography.titleMedium.copy(
                                                        color = if (!DarkThemeChecker.isDark()) AppColors.dark else AppColors.light,
                                                        fontSize = dpToSp(dimensionResource(R.dimen.claim_text_size)),
                                                        fontWeight = FontWeight.W500,
                                                        lineHeight = dpToSp(dimensionResource(R.dimen.claim_text_line_height))
                                                )
                                        )
                                }


                        // Unlike the claim number, the tracking number below falls back to "-" for
                        // both null and empty strings, because takeUnless rejects either case.
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.hint_pad)))

                        // The tracking number gets lanvoTroMask while the claim type above
                        // gets lanvoTroWhitelist, so moving one of these texts must move its
                        // matching modifier with it.
                        Modifier.lanvoTroMask()
                                .semantics { contentDescription = a11LockedDetails }
                                .withStringTag(
                                        R.string.claimItemAction,
                                        stringResource(R.string.accessibility_button)
                                )
                               .also { modifier ->

                                       Text(text = claim.trackingNumber.takeUnless { it.isNullOrEmpty() }
                                               ?: "-",
                                               modifier = modifier,
                                               style = MaterialTheme.typography.titleMedium.copy(
                                                       color = if (!DarkThemeChecker.isDark()) AppColors.dark else AppColors.light,
                                                       fontSize = dpToSp(dimensionResource(R.dimen.claim_text_size)),
                                                       fontWeight = FontWeight.W500,
                                                       lineHeight = dpToSp(dimensionResource(R.dimen.claim_text_line_height))
                                               )
                                       )
                               }


                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.hint_pad)))


                        // The label is always shown. The date part after it may be empty, which
                        // leaves the label followed by a single trailing space.
                        val claimDateLabel = stringResource(R.string.label_claim_date)
                        // A null timestamp becomes "", which fails to parse below and so ends in
                        // the blank-date case.
                        val timestamp = claim.claimCreationTimestamp ?: ""
                        // This stays "" unless parsing and formatting both succeed.
                        var formattedDate = ""
                        try {
                                // The input must match the pattern exactly, with a space between
                                // date and time and with seconds. An ISO string with a T
                                // separator, or one without seconds, throws and is caught. Both
                                // formatters use the locale that LocaleConfig gives for
                                // AppConfig.language, so the full month name in the output follows
                                // the app language.
                                val inputFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", LocaleConfig.localeOf(AppConfig.language))
                                val outputFormat = DateTimeFormatter.ofPattern("MMMM d, yyyy", LocaleConfig.localeOf(AppConfig.language))
                                formattedDate = LocalDateTime.parse(timestamp, inputFormat).format(outputFormat)
                        } catch (e: Exception) {
                                // An unparseable timestamp leaves the date blank
                        }

                        "$claimDateLabel $formattedDate".let { claimDateString ->
                                Text(text = claimDateString,
                                        modifier = k_2.c(Modifier)
                                                .semantics { contentDescription = actionButton }
                                                .withStringTag(
                                                        R.string.claimItemAction,
                                                        stringResource(R.string.accessibility_button)
                                                ),
                                        style = MaterialTheme.typography.titleMedium.copy(
                                                color = if (!DarkThemeChecker.isDark()) AppColors.dark else AppColors.light,
                                                fontSize = dpToSp(dimensionResource(R.dimen.claim_text_size)),
                                                fontWeight = FontWeight.W500,
                                                lineHeight = dpToSp(dimensionResource(R.dimen.claim_text_line_height))
                                        )
                                )

                        }
                }
        }

        // The claim_item_spacing gaps above and below set the divider apart from the detail block
        // and from the status row.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.claim_item_spacing)))
        HorizontalDivider(
                thickness = dimensionResource(R.dimen.divider_thickness),
                color = if (DarkThemeChecker.isDark()) AppColors.dividerDark else AppColors.dividerLight
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.claim_item_spacing)))

        Row(verticalAlignment = Alignment.CenterVertically) {
                // The status icon is tinted light on a dark theme and with the accent colour
                // otherwise, so it stays visible on either background.
                Icon(
                        painter = painterResource(id = R.drawable.ic_claim_status),
                        contentDescription = stringResource(R.string.alert_icon_description),
                        modifier = Modifier.withStringTag(R.string.alert_css,
                                stringResource(id = R.string.alert_icon_description)
                        ),
                        tint = if (DarkThemeChecker.isDark()) AppColors.light else AppColors.accent
                )

                // The status string is shown as received, with no mapping; only null is replaced
                // by "-".
                val rawStatus = claim.claimDetailStatus ?: "-" // Display status text

                // The start padding reuses hint_pad to keep the text off the icon. Its content
                // description is the separately resolved accDifferentView string, not the status
                // text.
                Text(
                        text = rawStatus,
                        modifier = k_2.c(Modifier.padding(start = dimensionResource(R.dimen.hint_pad)))
                                .semantics { contentDescription = accDifferentView }
                                .withStringTag(R.string.claimItemAction,
                                        stringResource(R.string.accessibility_button)
                                ),
                        style = MaterialTheme.typography.titleMedium.copy(
                                color = if (!DarkThemeChecker.isDark()) AppColors.dark else AppColors.light,
                                fontSize = dpToSp(dimensionResource(R.dimen.status_text_size)),
                                fontWeight = FontWeight.W500,
                                lineHeight = dpToSp(dimensionResource(R.dimen.status_line_height))
                        )
                )
        }
}

/**
 * Wraps one claim in a full-width clickable card; isExpanded only changes the top padding.
 */
@Composable
fun ClaimItem(
        claim: Claim,
        onClick: () -> Unit,
        isExpanded: Boolean = false,
) {
        // A collapsed item gets claim_item_spacing above it to separate it from its neighbour. An
        // expanded item gets 0.dp, so the card sits flush against whatever comes above it.
        val cardPadding = if (!isExpanded)
                dimensionResource(R.dimen.claim_item_spacing)
        else
                0.dp
        ClickableCard(modifier = Modifier
                .padding(
                        top = cardPadding,
                ).fillMaxWidth()
                .clickable { onClick() },
                enabled = true,
                onClick = onClick) {
                // The whole claim is passed through; ClaimDetails reads every field it displays
                // straight from it.
                ClaimDetails(claim = claim
                )
        }
}
