/*
 * Draws a fixed panel: a header row with a title and a close icon, a divider, the message, a label
 * with a dollar-prefixed amount under it, and an outlined button with a leading icon. All strings,
 * test tags and accessibility descriptions are read once at the top of the column and reused
 * below. Each text and icon picks its colour from isInDarkTheme on every composition, so a theme
 * change recomposes with the other palette. The close icon reports through onCross in a coroutine
 * on the caller's scope, the button calls onShipViaUpsClick directly, and the composable keeps no
 * state of its own.
 */
package app.shipping

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.lanvotro.instrument.lanvoTroWhitelist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support.AutomationStrings
import app.support.dpToSp
import components.AppIcon
import app.ui.AppText
import app.ui.AppButton as DoughnutChartColor
import app.ui.theme2.AppColors
import buttons.ButtonStyle
import theme.isDarkTheme as isInDarkTheme
import app.ui.state.iconParams
import app.ui.state.textParams

/**
 * The caller owns scope and both callbacks, and scope is used only to launch onCross. title,
 * message and packageValue are shown as passed, with no trimming or formatting.
 */
@Composable
fun ShowUpsDialog(
    scope: CoroutineScope,
    title: String,
    message: String,
    packageValue: String,
    onCross: () -> Unit,
    onShipViaUpsClick: () -> Unit,
) {
    // The height has a minimum from a dimension resource, and the column grows to fit its content.
    Column(
        modifier = Modifier
            .heightIn(min = dimensionResource(2131166000))
            .background(
                if (!isInDarkTheme()) AppColors.white else AppColors.darkBackground,
                RectangleShape
            )
    ) {
        // The title and message descriptions come from AutomationStrings.joinWithUnderscore, so
        // they need not match the visible text. The close description joins two resource strings
        // with one space.
        val titleDescription = AutomationStrings.joinWithUnderscore(title)
        val titleTag = AutomationStrings.appendSuffix(stringResource(2131823824), stringResource(2131826254))
        val closeDescription = stringResource(2131821261) + " " + stringResource(2131823443)
        val closeTag = AutomationStrings.appendSuffix(stringResource(2131821264), stringResource(2131826252))
        val messageDescription = AutomationStrings.joinWithUnderscore(message)
        val messageTag = AutomationStrings.appendSuffix(stringResource(2131823824), stringResource(2131826246))
        // packageLabel is the label's text, the label's description and the price's description,
        // so changing this one resource changes all three.
        val packageLabel = stringResource(2131827078)
        val packageLabelTag = AutomationStrings.appendSuffix(stringResource(2131827075), stringResource(2131826269))
        // priceTag shares its suffix resource with packageLabelTag and differs only in its base,
        // so tests tell the two apart by the base.
        val priceTag = AutomationStrings.appendSuffix(stringResource(2131824643), stringResource(2131826269))
        val buttonText = stringResource(2131825798)
        // Header Row
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppText(
                textParams {
                    text = title
                    modifier(
                        Modifier
                            .lanvoTroWhitelist()
                            .testTag(titleTag)
                            .semantics { contentDescription = titleDescription }
                            .padding(dimensionResource(2131165318))
                    )
                    // Sizes come from dp dimensions converted with dpToSp, so they follow the
                    // dimension resources rather than the typography scale that titleMedium
                    // supplies.
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(2131165980)),
                        lineHeight = dpToSp(dimensionResource(2131165449)),
                        color = if (!isInDarkTheme()) AppColors.textPrimary else AppColors.white,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                }
            )
            // The weighted spacer takes all leftover width in the row, which pushes the close icon
            // to the end edge whatever the title's length.
            Spacer(Modifier.weight(1f))
            AppIcon(
                iconParams {
                    painter(painterResource(2131231354))
                    tint = if (!isInDarkTheme()) AppColors.iconDefault else AppColors.white
                    modifier(
                        Modifier
                            .lanvoTroWhitelist()
                            .semantics { contentDescription = closeDescription }
                            .padding(dimensionResource(2131165437))
                            .testTag(closeTag)
                            .clickable { scope.launch { onCross() } }
                    )
                }
            )
        }
        // This condition tests isInDarkTheme directly, not its negation as the texts do, so
        // dividerDark is the colour used in dark theme.
        HorizontalDivider(
            color = if (isInDarkTheme()) AppColors.dividerDark else AppColors.dividerLight,
            thickness = dimensionResource(2131165400)
        )
        // Sub-header
        AppText(
            textParams {
                text = message
                modifier(
                    Modifier
                        .lanvoTroWhitelist()
                        .padding(
                            top = dimensionResource(2131165390),
                            start = dimensionResource(2131165318),
                            end = dimensionResource(2131165318)
                        )
                        .semantics { contentDescription = messageDescription }
                        .testTag(messageTag)
                )
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    lineHeight = dpToSp(dimensionResource(2131165453)),
                    color = if (!isInDarkTheme()) AppColors.textPrimary else AppColors.white,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = dpToSp(dimensionResource(2131165440))
                )
            }
        )
        // The label and the price use the same start and end padding as the title, so the left
        // edges of all the texts line up.
        AppText(
            textParams {
                withText(packageLabel)
                modifier(
                    Modifier
                        .lanvoTroWhitelist()
                        .padding(
                            top = dimensionResource(2131165390),
                            start = dimensionResource(2131165318),
                            end = dimensionResource(2131165318)
                        )
                        .semantics { contentDescription = packageLabel }
                        .testTag(packageLabelTag)
                )
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    lineHeight = dpToSp(dimensionResource(2131165453)),
                    color = if (!isInDarkTheme()) AppColors.textPrimary else AppColors.white,
                    fontWeight = FontWeight.SemiBold
                )
            }
        )
        AppText(
            textParams {
                // The amount is a literal dollar sign followed by packageValue as given. For
                // example, "12.50" renders as "$12.50", and an empty packageValue renders as "$"
                // alone.
                withText("\$" + packageValue)
                // This modifier has no lanvoTroWhitelist, unlike the other texts. Its content
                // description is the package label rather than the price, so a screen reader
                // announces the label here.
                modifier(
                    Modifier
                        .padding(
                            top = dimensionResource(2131165664),
                            start = dimensionResource(2131165318),
                            end = dimensionResource(2131165318)
                        )
                        .semantics { contentDescription = packageLabel }
                        .testTag(priceTag)
                )
                // In dark theme the price uses accentDark, while the title, message and label all
                // turn white, so the price is the only text with a different dark colour.
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    lineHeight = dpToSp(dimensionResource(2131165453)),
                    color = if (!isInDarkTheme()) AppColors.textPrimary else AppColors.accentDark,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = dpToSp(dimensionResource(2131165441))
                )
            }
        )
        // Three tags share one base resource with different suffixes: one on the modifier, one in
        // the testTag parameter and one in iconTestTag. The colour is white in dark theme and
        // buttonPrimary otherwise. onClick calls onShipViaUpsClick directly, without the coroutine
        // scope that the close icon uses.
        DoughnutChartColor(
            text = buttonText,
            modifier = Modifier
                .lanvoTroWhitelist()
                .padding(
                    top = dimensionResource(2131165390),
                    start = dimensionResource(2131165318),
                    end = dimensionResource(2131165318),
                    bottom = dimensionResource(2131165383)
                )
                .semantics { contentDescription = buttonText }
                .testTag(AutomationStrings.appendSuffix(stringResource(2131825772), stringResource(2131826242))),
            buttonStyle = ButtonStyle.OUTLINED,
            color = if (isInDarkTheme()) AppColors.white else AppColors.buttonPrimary,
            leftIcon = painterResource(2131231450),
            testTag = AutomationStrings.appendSuffix(stringResource(2131825772), stringResource(2131826252)),
            iconTestTag = AutomationStrings.appendSuffix(stringResource(2131825772), stringResource(2131826271)),
            onClick = { onShipViaUpsClick() }
        )
    }
}
