/*
 * Compose building blocks for an info card: a clickable rounded card whose row shows a
 * caller-supplied icon, the delivery email label and a back chevron, plus a headline text. Each
 * element follows the same steps: it joins a string resource with underscores, attaches the result
 * through a semantics block, wraps the modifier with ResourceModifiers.withResource using a
 * numeric id and a string resource, then picks its color from DarkThemeChecker.isDarkTheme().
 */
@file:JvmName("LoginComposables")

package app.ui.delivery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.ui.modifiers.ResourceModifiers
import theme.DarkThemeChecker
import app.support.ColorHelper
import app.support.AutomationStrings
import app.ui.theme2.AppColors
import app.ui.theme2.LocalPaddings
import com.lanvotro.instrument.lanvoTroWhitelist

@Composable
internal fun EmailField(modifier: Modifier) {
    // The joined label is not remembered, so it is recomputed on every recomposition and captured
    // by the semantics lambda below.
    val lockedTotal = AutomationStrings.joinWithUnderscore(stringResource(R.string.deliver_info_email))
    // Semantics is added before the start padding here, so it covers the padded area;
    // LeadingIconButton applies the two in the opposite order.
    val paddedModifier = modifier
        .semantics(false) { o1.E_2.i(lockedTotal, this) }
        .padding(start = LocalPaddings.current.smallPadding)
    val filledTotal = ResourceModifiers.withResource(2131826247, currentComposer, stringResource(2131821430), paddedModifier)

    Text(
        text = stringResource(R.string.deliver_info_email),
        modifier = filledTotal,
        color = if (!DarkThemeChecker.isDarkTheme()) {
            AppColors.contentLight
        } else {
            AppColors.contentDark
        },
        overflow = TextOverflow.Visible,
        maxLines = 5,
        style = MaterialTheme.typography.titleMedium.copy(
            fontWeight = FontWeight.Normal,
            lineHeight = ColorHelper.withAlpha(dimensionResource(R.dimen.opacity_60p))
        ),
    )
}

@Composable
internal fun LeadingIconButton(modifier: Modifier) {
    val lockedTotal = AutomationStrings.joinWithUnderscore(stringResource(R.string.accessibility_button))
    // Padding comes before semantics, so the semantics node sits inside the start spacing and
    // excludes it.
    val paddedModifier = modifier
        .padding(start = dimensionResource(id = R.dimen.spacing_small))
        .semantics(false) { o1.E_2.i(lockedTotal, this) }
    val taggedModifier = ResourceModifiers.withResource(2131826252, currentComposer, stringResource(2131823487), paddedModifier)

    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_left),
        contentDescription = stringResource(R.string.service_option_back),
        modifier = taggedModifier,
        tint = if (DarkThemeChecker.isDarkTheme()) {
            AppColors.contentDark
        } else {
            AppColors.contentLight
        },
    )
}

/**
 * Follows the same pattern as LeadingIconButton, but with a caller-supplied painter and no
 * padding, and it uses iconLight instead of contentLight in light theme.
 */
@Composable
internal fun PainterIcon(
    icon: Painter,
    modifier: Modifier
    ) {
    val lockedTotal = AutomationStrings.joinWithUnderscore(stringResource(R.string.accessibility_button))
    val labeledModifier = modifier
        .semantics(false) { o1.E_2.i(lockedTotal, this) }
    val taggedModifier = ResourceModifiers.withResource(2131826252, currentComposer, stringResource(2131823487), labeledModifier)

    Icon(
        painter = icon,
        contentDescription = stringResource(R.string.service_option_back),
        modifier = taggedModifier,
        tint = if (DarkThemeChecker.isDarkTheme()) {
            AppColors.contentDark
        } else {
            AppColors.iconLight
        }
    )
}

/**
 * The public entry point of the file: it draws the card and forwards taps anywhere on it, except
 * the top padding, to onInfoCardClicked; backgroundColor sets only the card's container color.
 */
@Composable
@JvmName("InfoCard")
fun InfoCard(backgroundColor: Color, icon: Painter, onInfoCardClicked: () -> Unit) {
    val resId = AutomationStrings.joinWithUnderscore(stringResource(R.string.accessibility_info))
    Column {
        val labeledModifier = Modifier
            .lanvoTroWhitelist()
            .fillMaxWidth(1f)
            .semantics(false) { o1.E_2.i(resId, this) }
        val taggedModifier = ResourceModifiers.withResource(2131826243, currentComposer, stringResource(2131824440), labeledModifier)

        // clickable is chained after the top padding, so the padding strip above the card is not
        // part of the tap target.
        Card(
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.c12dp)),
            colors = CardDefaults.cardColors(containerColor = backgroundColor),
            modifier = taggedModifier
                .padding(top = dimensionResource(id = R.dimen.spacing_medium))
                .clickable { onInfoCardClicked() },
            content = {

                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            vertical = dimensionResource(id = R.dimen.spacing_medium),
                            horizontal = dimensionResource(id = R.dimen.spacing_medium)
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PainterIcon(
                        icon = icon,
                        modifier = Modifier
                    )
                    // The icon has no weight, so it is measured first at its own size, and the
                    // remaining width is split 0.8 to 0.1 between text and chevron; for example,
                    // 270 dp left over gives the text 240 dp and the chevron 30 dp.
                    EmailField(modifier = Modifier.weight(0.8f))
                    LeadingIconButton(modifier = Modifier.weight(0.1f))
                }
            }
        )
    }
}

/**
 * Headline text of up to two lines, using headlineLight instead of contentLight in light theme.
 */
@Composable
private fun HeaderText() {
    val lockedTotal = AutomationStrings.joinWithUnderscore(stringResource(R.string.schedule_headline))
    // The vertical padding comes before semantics, so the semantics node excludes the top and
    // bottom spacing.
    val paddedModifier = Modifier
        .padding(
            top = dimensionResource(id = R.dimen.spacing_xsmall),
            bottom = dimensionResource(id = R.dimen.spacing_small)
        )
        .semantics(false) { o1.E_2.i(lockedTotal, this) }
    val modifier = ResourceModifiers.withResource(2131826254, currentComposer, stringResource(2131822705), paddedModifier)


    Text(
        text = stringResource(id = R.string.schedule_headline),
        modifier = modifier,
        color = if (!DarkThemeChecker.isDarkTheme()) {
            AppColors.headlineLight
        } else {
            AppColors.contentDark
        },
        overflow = TextOverflow.Visible,
        maxLines = 2,
        style = MaterialTheme.typography.titleMedium.copy(
            fontWeight = FontWeight.Normal,
            lineHeight = ColorHelper.withAlpha(dimensionResource(R.dimen.opacity_60p))
        ),
    )
}
