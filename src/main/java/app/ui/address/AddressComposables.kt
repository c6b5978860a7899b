/*
 * Builds an address card from composables: a caption, up to two trimmed address lines, an optional
 * cancel text button, and below them a divider and a clickable row that runs a map action for the
 * display address. Every text composable follows the same steps. It derives a string with
 * AutomationStrings.joinWithUnderscore, fills a holder, and builds a semantics modifier from that
 * string. It then passes an id, a resource string, the modifier and the holder to setTextContent,
 * sets a theme-dependent style, and renders the holder with StyledText.
 */
package app.ui.address

import o1.E_2 as SemanticsHelper
import address.createHolder
import address.setTextContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.actions2.OpenMapAction
import app.payment.cards.ComposerTextHelper
import app.support.AutomationStrings
import app.support.ColorHelper
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import coil3.compose.k_2
import com.lanvotro.instrument.LanvoTroModifiersKt
import textui.StyledText
import unnamed.ComposeTestTags.withTestTag as tagModifier

@Composable
fun PrimaryBodyText(bodyText: String) {
    // The derived string is the key for remember below, so a new SemanticsSetter is made only when
    // that string changes, not on every recomposition.
    val normalized = AutomationStrings.joinWithUnderscore(bodyText)
    val holder = createHolder()
    holder.text = bodyText

    val semanticsModifier =
        k_2.b(Modifier)
            .semantics(
                mergeDescendants = false,
                properties = remember(normalized) { SemanticsSetter(normalized, 0) },
            )

    // The holder goes to setTextContent before its style is set, so the style assigned next is the
    // one StyledText later renders.
    setTextContent(
        2131826271,
        stringResource(2131824854),
        semanticsModifier,
        holder,
    )
    // The colour is picked each time this runs from DarkThemeChecker.isDarkTheme(). Both dimension
    // resources pass through ColorHelper.withAlpha before becoming the font size and line height.
    holder.style =
        MaterialTheme.typography.bodyMedium.copy(
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryTextLight,
            fontSize = ColorHelper.withAlpha(dimensionResource(2131165276)),
            fontWeight = FontWeight.Bold,
            lineHeight = ColorHelper.withAlpha(dimensionResource(2131165453)),
        )
    // Rendering comes last, so the holder already carries the text and style set above.
    StyledText(holder)
}

@Composable
fun SecondaryBodyText(bodyText: String) {
    // This matches PrimaryBodyText except for the resource string passed to setTextContent and the
    // secondary text colours.
    val normalized = AutomationStrings.joinWithUnderscore(bodyText)
    val holder = createHolder()
    holder.text = bodyText

    val semanticsModifier =
        k_2.b(Modifier)
            .semantics(
                mergeDescendants = false,
                properties = remember(normalized) { SemanticsSetter(normalized, 0) },
            )

    setTextContent(
        2131826271,
        stringResource(2131824855),
        semanticsModifier,
        holder,
    )
    holder.style =
        MaterialTheme.typography.bodyMedium.copy(
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryTextLight,
            fontSize = ColorHelper.withAlpha(dimensionResource(2131165276)),
            fontWeight = FontWeight.Bold,
            lineHeight = ColorHelper.withAlpha(dimensionResource(2131165453)),
        )
    StyledText(holder)
}

@Composable
fun Caption(text: String) {
    val normalized = AutomationStrings.joinWithUnderscore(text)
    // The holder comes from ComposerTextHelper.buildLabel rather than createHolder, so the text is
    // not assigned here.
    val holder = ComposerTextHelper.buildLabel(text)

    val semanticsModifier =
        k_2.c(Modifier)
            .padding(bottom = dimensionResource(2131165664))
            .semantics(mergeDescendants = false) {
                // The semantics block is an inline lambda here, not a remembered SemanticsSetter,
                // although it makes the same SemanticsHelper.i call.
                SemanticsHelper.i(normalized, this)
            }

    setTextContent(
        2131826254,
        stringResource(2131824846),
        semanticsModifier,
        holder,
    )
    // Unlike the body texts, the caption sets no font weight and uses its own font-size and
    // line-height dimensions.
    holder.style =
        MaterialTheme.typography.bodyMedium.copy(
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryTextLight,
            fontSize = ColorHelper.withAlpha(dimensionResource(2131165980)),
            lineHeight = ColorHelper.withAlpha(dimensionResource(2131165449)),
        )
    StyledText(holder)
}

@Composable
fun Spacer() {
    // Despite its name, this composable draws a tinted icon from a drawable resource. The icon is
    // padded on all sides and sized by a dimension resource.
    Icon(
        painter = painterResource(2131231379),
        contentDescription = AutomationStrings.joinWithUnderscore(""),
        tint = if (DarkThemeChecker.isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryTextLight,
        modifier =
            tagModifier(
                2131826252,
                stringResource(2131823256),
                k_2.c(Modifier)
                    .padding(dimensionResource(2131165664))
                    .size(dimensionResource(2131165316)),
            ),
    )
}

@Composable
fun Divider() {
    // The same dimension resource gives the top and bottom padding, so the spacing above and below
    // the line is always equal.
    HorizontalDivider(
        modifier =
            Modifier
                .padding(top = dimensionResource(2131165318), bottom = dimensionResource(2131165318))
                .fillMaxWidth(),
        thickness = dimensionResource(2131166000),
        color = run { if (DarkThemeChecker.isDarkTheme()) AppColors.dividerDark else null } ?: AppColors.dividerLight,
    )
}

@Composable
fun ActionRow(getDirectionOnClick: () -> Unit) {
    // The divider sits above the row inside the same full-width column, so it is drawn every time
    // the action row appears.
    Column(modifier = Modifier.fillMaxWidth()) {
        Divider()
        Row(
            modifier =
                LanvoTroModifiersKt
                    .lanvoTroWhitelist(Modifier)
                    .fillMaxWidth()
                    .clickable(onClick = { getDirectionOnClick() }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight of 1f lets the label take all space the icon leaves, which pushes the
            // icon to the row's end.
            InfoRow(modifier = Modifier.weight(1f))
            Spacer()
        }
    }
}

@Composable
fun InfoRow(modifier: Modifier) {
    // The same string resource is read twice: once to derive the semantics string and once as the
    // holder's label.
    val normalized = AutomationStrings.joinWithUnderscore(stringResource(2131823257))
    val holder = createHolder()
    // This assigns label, not text as the body composables do.
    holder.label = stringResource(2131823257)

    val semanticsModifier =
        LanvoTroModifiersKt
            .lanvoTroWhitelist(modifier)
            .semantics(
                mergeDescendants = false,
                properties = remember(normalized) { SemanticsSetter(normalized, 1) },
            )

    setTextContent(
        2131826254,
        stringResource(2131823256),
        semanticsModifier,
        holder,
    )
    holder.style =
        MaterialTheme.typography.bodyMedium.copy(
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryTextLight,
            fontSize = ColorHelper.withAlpha(dimensionResource(2131165276)),
            fontWeight = FontWeight.Bold,
            lineHeight = ColorHelper.withAlpha(dimensionResource(2131165453)),
        )
    StyledText(holder)
}

@Composable
fun AddressCard(
    addressLine1: String,
    addressLine2: String,
    displayAddress: String,
    showCancel: Boolean,
    onCancelClicked: () -> Unit,
) {
    // The context is a remember key below, so the map action is rebuilt if the context changes.
    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Caption(stringResource(2131824847))

                // Blank lines are skipped entirely, and non-blank ones are trimmed, so "  Main St
                // " renders as "Main St".
                if (addressLine1.isNotBlank()) {
                    PrimaryBodyText(addressLine1.trim())
                }

                if (addressLine2.isNotBlank()) {
                    SecondaryBodyText(addressLine2.trim())
                }
            }

            // The cancel button exists only while showCancel is true, and its click forwards to
            // onCancelClicked.
            if (showCancel) {
                val cancelLabel = stringResource(2131821261)
                ButtonComposables2.textButton(text = cancelLabel, onClick = { onCancelClicked() })
            }
        }

        ActionRow(
            getDirectionOnClick = remember(context, displayAddress) { OpenMapAction(context, displayAddress, 1) },
        )
    }
}
