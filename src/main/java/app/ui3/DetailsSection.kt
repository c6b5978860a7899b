/*
 * Renders the receipt detail block as a fixed sequence of up to ten styled text lines taken from
 * the receipt state, skipping any line whose string is empty. Every line follows the same pattern.
 * The field text goes through AutomationStrings.joinWithUnderscore, and that result keys a
 * remembered semantics lambda that hands it to E_2.i. The modifier also carries a tag from
 * ComposeTestTags.withTestTag. The first four lines use an emphasis colour that turns white in
 * dark theme, while the address, hours and delivery lines use a secondary colour picked per theme.
 */
package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.ui.AppText as StyledText
import unnamed.ComposeTestTags
import app.support.AutomationStrings
import app.support.dpToSp
import app.ui.state.ButtonText
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import o1.E_2
import receipt.ReceiptUserState
import unnamed.StringTagModifierUtils

/**
 * Must run inside composition. Each remember sits inside a conditional branch, so when a field
 * switches between empty and non-empty, that line's remembered lambda is dropped or created
 * afresh.
 */
@Composable
fun renderDetails(state: ReceiptUserState) {
    // item is read once and used for every field except the access point title, which is read
    // through state.initialValue again.
    val item = state.initialValue

    // Line 1: replay option text (when length > 0)
    val line1 = state.replayOptionText(item).orEmpty()
    // replayOptionText may return null, and orEmpty turns that into an empty string, so this check
    // hides the line for both null and empty text.
    if (line1.length > 0) {
        // line is never shown on screen; it only serves as the remember key and as the argument
        // passed to E_2.i by the semantics block.
        val line = AutomationStrings.joinWithUnderscore(line1)
        StyledText(
            ButtonText().apply {
                // Unlike every other line, this one assigns the text property instead of calling
                // content().
                text = line1
                // Top and bottom padding come from two separate dimension resources, and this is
                // the only line that gets them.
                val padded = Modifier.padding(
                    bottom = dimensionResource(2131166002),
                    top = dimensionResource(2131165318),
                )
                // The test tag wraps the padded modifier and semantics is chained after it.
                // mergeDescendants = false keeps this node from merging its children's semantics.
                // The remember keyed on line reuses the same lambda across recompositions until
                // line changes.
                modifier(
                    ComposeTestTags.withTestTag(2131826271, stringResource(2131825323), padded)
                        .semantics(
                            mergeDescendants = false,
                            properties = remember<SemanticsPropertyReceiver.() -> Unit>(line) { { E_2.i(line, this) } },
                        )
                )
                // Size and line height are dimension resources converted with dpToSp. In dark
                // theme takeIf yields null, so the elvis falls back to Color.White; otherwise
                // emphasis is used.
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165980)),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.emphasis.takeIf { !DarkThemeChecker.isDarkTheme() } ?: Color.White,
                    lineHeight = dpToSp(dimensionResource(2131165435)),
                )
            }
        )
    }

    // Line 2: accessPointTitle
    if (item.accessPointTitle.length > 0) {
        val line = AutomationStrings.joinWithUnderscore(item.accessPointTitle)
        StyledText(
            ButtonText().apply {
                // This reads the title through state.initialValue instead of item.
                content(state.initialValue.accessPointTitle)
                // A bare Modifier is passed here, so no padding is applied; from this block on,
                // only the tag's string resource differs between blocks.
                modifier(
                    ComposeTestTags.withTestTag(2131826271, stringResource(2131820685), Modifier)
                        .semantics(
                            mergeDescendants = false,
                            properties = remember<SemanticsPropertyReceiver.() -> Unit>(line) { { E_2.i(line, this) } },
                        )
                )
                // This style, with the same two dimension resources and the emphasis colour rule,
                // repeats for the access point name and ship-to lines.
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.emphasis.takeIf { !DarkThemeChecker.isDarkTheme() } ?: Color.White,
                    lineHeight = dpToSp(dimensionResource(2131165317)),
                )
            }
        )
    }

    // Like every block below, this line is skipped when its string is empty and otherwise comes
    // after the previous lines, so the order never changes.
    if (item.accessPointName.length > 0) {
        val line = AutomationStrings.joinWithUnderscore(item.accessPointName)
        StyledText(
            ButtonText().apply {
                content(item.accessPointName)
                modifier(
                    ComposeTestTags.withTestTag(2131826271, stringResource(2131820684), Modifier)
                        .semantics(
                            mergeDescendants = false,
                            properties = remember<SemanticsPropertyReceiver.() -> Unit>(line) { { E_2.i(line, this) } },
                        )
                )
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.emphasis.takeIf { !DarkThemeChecker.isDarkTheme() } ?: Color.White,
                    lineHeight = dpToSp(dimensionResource(2131165317)),
                )
            }
        )
    }

    // Ship-to name is the last line that uses the emphasis colour scheme.
    if (item.shipToFullName.length > 0) {
        val line = AutomationStrings.joinWithUnderscore(item.shipToFullName)
        StyledText(
            ButtonText().apply {
                content(item.shipToFullName)
                modifier(
                    ComposeTestTags.withTestTag(2131826271, stringResource(2131825787), Modifier)
                        .semantics(
                            mergeDescendants = false,
                            properties = remember<SemanticsPropertyReceiver.() -> Unit>(line) { { E_2.i(line, this) } },
                        )
                )
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.emphasis.takeIf { !DarkThemeChecker.isDarkTheme() } ?: Color.White,
                    lineHeight = dpToSp(dimensionResource(2131165317)),
                )
            }
        )
    }

    // From here on the colour test is inverted: takeIf keeps secondaryDark only in dark theme, and
    // otherwise the elvis falls back to secondaryLight.
    if (item.addressOne.length > 0) {
        val line = AutomationStrings.joinWithUnderscore(item.addressOne)
        StyledText(
            ButtonText().apply {
                content(item.addressOne)
                modifier(
                    ComposeTestTags.withTestTag(2131826271, stringResource(2131820913), Modifier)
                        .semantics(
                            mergeDescendants = false,
                            properties = remember<SemanticsPropertyReceiver.() -> Unit>(line) { { E_2.i(line, this) } },
                        )
                )
                // The font size resource matches the earlier lines, but line height uses a
                // different resource, shared by all the remaining lines.
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.secondaryDark.takeIf { DarkThemeChecker.isDarkTheme() } ?: AppColors.secondaryLight,
                    lineHeight = dpToSp(dimensionResource(2131165386)),
                )
            }
        )
    }

    // The address lines are checked independently, so an empty addressTwo does not stop a
    // non-empty addressThree from showing.
    if (item.addressTwo.length > 0) {
        val line = AutomationStrings.joinWithUnderscore(item.addressTwo)
        StyledText(
            ButtonText().apply {
                content(item.addressTwo)
                modifier(
                    ComposeTestTags.withTestTag(2131826271, stringResource(2131820915), Modifier)
                        .semantics(
                            mergeDescendants = false,
                            properties = remember<SemanticsPropertyReceiver.() -> Unit>(line) { { E_2.i(line, this) } },
                        )
                )
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.secondaryDark.takeIf { DarkThemeChecker.isDarkTheme() } ?: AppColors.secondaryLight,
                    lineHeight = dpToSp(dimensionResource(2131165386)),
                )
            }
        )
    }

    if (item.addressThree.length > 0) {
        val line = AutomationStrings.joinWithUnderscore(item.addressThree)
        StyledText(
            ButtonText().apply {
                content(item.addressThree)
                modifier(
                    ComposeTestTags.withTestTag(2131826271, stringResource(2131820914), Modifier)
                        .semantics(
                            mergeDescendants = false,
                            properties = remember<SemanticsPropertyReceiver.() -> Unit>(line) { { E_2.i(line, this) } },
                        )
                )
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.secondaryDark.takeIf { DarkThemeChecker.isDarkTheme() } ?: AppColors.secondaryLight,
                    lineHeight = dpToSp(dimensionResource(2131165386)),
                )
            }
        )
    }

    // City, state and zip arrive as one combined string and render as a single line.
    if (item.cityStateZip.length > 0) {
        val line = AutomationStrings.joinWithUnderscore(item.cityStateZip)
        StyledText(
            ButtonText().apply {
                content(item.cityStateZip)
                modifier(
                    ComposeTestTags.withTestTag(2131826271, stringResource(2131821476), Modifier)
                        .semantics(
                            mergeDescendants = false,
                            properties = remember<SemanticsPropertyReceiver.() -> Unit>(line) { { E_2.i(line, this) } },
                        )
                )
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.secondaryDark.takeIf { DarkThemeChecker.isDarkTheme() } ?: AppColors.secondaryLight,
                    lineHeight = dpToSp(dimensionResource(2131165386)),
                )
            }
        )
    }

    // openUntil is shown exactly as stored; no formatting happens here.
    if (item.openUntil.length > 0) {
        val line = AutomationStrings.joinWithUnderscore(item.openUntil)
        StyledText(
            ButtonText().apply {
                content(item.openUntil)
                modifier(
                    ComposeTestTags.withTestTag(2131826271, stringResource(2131824510), Modifier)
                        .semantics(
                            mergeDescendants = false,
                            properties = remember<SemanticsPropertyReceiver.() -> Unit>(line) { { E_2.i(line, this) } },
                        )
                )
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.secondaryDark.takeIf { DarkThemeChecker.isDarkTheme() } ?: AppColors.secondaryLight,
                    lineHeight = dpToSp(dimensionResource(2131165386)),
                )
            }
        )
    }

    // Delivery date and time are separate fields, so either can appear without the other.
    if (item.deliveryDate.length > 0) {
        val line = AutomationStrings.joinWithUnderscore(item.deliveryDate)
        StyledText(
            ButtonText().apply {
                content(item.deliveryDate)
                modifier(
                    ComposeTestTags.withTestTag(2131826271, stringResource(2131822381), Modifier)
                        .semantics(
                            mergeDescendants = false,
                            properties = remember<SemanticsPropertyReceiver.() -> Unit>(line) { { E_2.i(line, this) } },
                        )
                )
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.secondaryDark.takeIf { DarkThemeChecker.isDarkTheme() } ?: AppColors.secondaryLight,
                    lineHeight = dpToSp(dimensionResource(2131165386)),
                )
            }
        )
    }

    // This is the last line; the first argument to withTestTag is identical in every block.
    if (item.deliveryTime.length > 0) {
        val line = AutomationStrings.joinWithUnderscore(item.deliveryTime)
        StyledText(
            ButtonText().apply {
                content(item.deliveryTime)
                modifier(
                    ComposeTestTags.withTestTag(2131826271, stringResource(2131822421), Modifier)
                        .semantics(
                            mergeDescendants = false,
                            properties = remember<SemanticsPropertyReceiver.() -> Unit>(line) { { E_2.i(line, this) } },
                        )
                )
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.secondaryDark.takeIf { DarkThemeChecker.isDarkTheme() } ?: AppColors.secondaryLight,
                    lineHeight = dpToSp(dimensionResource(2131165386)),
                )
            }
        )
    }
}
