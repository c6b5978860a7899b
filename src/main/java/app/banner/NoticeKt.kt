/*
 * Renders a bordered information card with a header line and up to three optional text lines below
 * it. showInfoCard draws the card and calls showHeaderText and then showBodyAndStoreHours, which
 * calls showBodyText, showSecondaryBodyText and showStoreHours only for strings that are not
 * blank. Each text function fills a fresh ButtonText with its string, derives a tag from that
 * string and hands the tag to a semantics block. It then passes the holder to setTextContent,
 * assigns a themed style and only then passes the holder to showTextInfo. Every line checks
 * ColorHelper.isDarkTheme to pick its colours.
 */
package app.banner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.format.formatPlaceholder
import app.payment.ui.setTextContent
import app.support.AutomationStrings
import app.support.ColorHelper
import app.support.FontScaling
import app.ui.state.ButtonText
import app.ui.showTextInfo
import app.ui.theme2.AppColors
import strings.StringUtils2

@Composable
fun showBodyText(bodyText: String) {
    // The tag comes from the displayed string itself, so each line's semantics entry differs with
    // its content.
    val tag = AutomationStrings.joinWithUnderscore(bodyText)
    val info = ButtonText()
    info.text = bodyText
    // mergeDescendants = false keeps this node's semantics separate instead of merging its
    // children into it; the block passes the tag and the receiver to o1.E_2.i.
    val modifier = Modifier.semantics(mergeDescendants = false) { o1.E_2.i(tag, this) }
    setTextContent(2131826271, stringResource(2131824140), modifier, info)
    val textStyle = MaterialTheme.typography.titleMedium
    // Body, secondary and store-hours lines share these two dimension resources, converted through
    // FontScaling.toSp; only the header uses different ones.
    val fontSize = FontScaling.toSp(dimensionResource(2131165276))
    val lineHeight = FontScaling.toSp(dimensionResource(2131165453))
    val textColor = if (ColorHelper.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimary
    // copy keeps every other titleMedium attribute and overrides only colour, size, Medium weight
    // and line height.
    info.style = textStyle.copy(color = textColor, fontSize = fontSize, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium, lineHeight = lineHeight)
    showTextInfo(info)
}

@Composable
fun showSecondaryBodyText(bodyText: String) {
    val tag = AutomationStrings.joinWithUnderscore(bodyText)
    val info = ButtonText()
    info.text = bodyText
    val modifier = Modifier.semantics(mergeDescendants = false) { o1.E_2.i(tag, this) }
    // Differs from showBodyText only in the string resource passed to setTextContent and in using
    // the secondary text colours.
    setTextContent(2131826271, stringResource(2131824522), modifier, info)
    val textStyle = MaterialTheme.typography.titleMedium
    val fontSize = FontScaling.toSp(dimensionResource(2131165276))
    val lineHeight = FontScaling.toSp(dimensionResource(2131165453))
    val textColor = if (ColorHelper.isDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondary
    info.style = textStyle.copy(color = textColor, fontSize = fontSize, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium, lineHeight = lineHeight)
    showTextInfo(info)
}

@Composable
fun showHeaderText(headerText: String) {
    val tag = AutomationStrings.joinWithUnderscore(headerText)
    val info = ButtonText()
    info.text = headerText
    // Only the header adds bottom padding, which leaves a gap before the lines beneath it.
    val modifier = coil3.compose.k_2.c(Modifier)
        .padding(bottom = dimensionResource(2131165664))
        .semantics(mergeDescendants = false) { o1.E_2.i(tag, this) }
    setTextContent(2131826271, stringResource(2131821414), modifier, info)
    val textStyle = MaterialTheme.typography.titleMedium
    val fontSize = FontScaling.toSp(dimensionResource(2131165980))
    val lineHeight = FontScaling.toSp(dimensionResource(2131165449))
    val textColor = if (ColorHelper.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimary
    // No fontWeight override here, so the header keeps titleMedium's own weight.
    info.style = textStyle.copy(color = textColor, fontSize = fontSize, lineHeight = lineHeight)
    showTextInfo(info)
}

@Composable
fun showBodyAndStoreHours(bodyText: String, optionalBodyText: String, optionalStoreHours: String) {
    Row(
        modifier = coil3.compose.k_2.b(Modifier.fillMaxWidth()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the column the Row's remaining width, and as the only child it gets the
        // full width.
        Column(modifier = Modifier.weight(1f)) {
            // Each line is checked on its own. For example, a blank bodyText and optionalBodyText
            // with a non-blank optionalStoreHours produce only the hours line.
            if (!StringUtils2.isBlank(bodyText)) {
                showBodyText(bodyText)
            }
            if (!StringUtils2.isBlank(optionalBodyText)) {
                showSecondaryBodyText(optionalBodyText)
            }
            if (!StringUtils2.isBlank(optionalStoreHours)) {
                showStoreHours(optionalStoreHours)
            }
        }
    }
}

@Composable
fun showInfoCard(headerText: String, bodyText: String, optionalBodyText: String, optionalStoreHours: String = "") {
    val colorScheme = MaterialTheme.colorScheme
    val cardColors = CardDefaults.cardColors(containerColor = colorScheme.surface)
    // The border width is the same in both themes; only the colour switches.
    val border = if (!ColorHelper.isDarkTheme()) {
        BorderStroke(dimensionResource(2131166000), AppColors.border)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.borderDark)
    }
    var modifier = coil3.compose.k_2.c(Modifier).fillMaxWidth()
    // The outer top padding and the inner padding on the column use the same dimension resource.
    modifier = modifier.padding(top = dimensionResource(2131165318))
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(2131165406)),
        colors = cardColors,
        border = border,
    ) {
        Column(
            modifier = coil3.compose.k_2.c(Modifier).fillMaxWidth().padding(dimensionResource(2131165318)),
            verticalArrangement = Arrangement.Center,
        ) {
            // The header is always drawn, even for a blank headerText, unlike the three lines
            // below it.
            showHeaderText(headerText)
            showBodyAndStoreHours(bodyText, optionalBodyText, optionalStoreHours)
        }
    }
}

@Composable
fun showStoreHours(defaultValue: String) {
    val tag = AutomationStrings.joinWithUnderscore(defaultValue)
    val info = ButtonText()
    // Unlike the other lines, this text goes through formatPlaceholder and setFormattedText. The
    // tag is still built from the raw defaultValue.
    info.setFormattedText(formatPlaceholder(defaultValue))
    val modifier = Modifier.semantics(mergeDescendants = false) { o1.E_2.i(tag, this) }
    setTextContent(2131826271, stringResource(2131824522), modifier, info)
    val textStyle = MaterialTheme.typography.titleMedium
    val fontSize = FontScaling.toSp(dimensionResource(2131165276))
    val lineHeight = FontScaling.toSp(dimensionResource(2131165453))
    val textColor = if (ColorHelper.isDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondary
    info.style = textStyle.copy(color = textColor, fontSize = fontSize, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium, lineHeight = lineHeight)
    showTextInfo(info)
}
