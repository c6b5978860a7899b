/*
 * Renders a dialog body: a header row with the title and a close icon, a divider, then the message
 * text. Colors switch between light and dark palettes through isDarkTheme, and every text and icon
 * gets both a test tag and a content description. Tapping the icon does not call onCross directly;
 * it launches a coroutine on the given scope that does.
 */
package app.shipping

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.style.TextAlign
import app.design.StyledIcon
import app.design.StyledText
import app.ui.state.IconParams as IconSpec
import app.ui.state.ButtonText as TextSpec
import app.ui.theme2.AppColors.Companion.DarkSurface
import app.ui.theme2.AppColors.Companion.DividerDark
import app.ui.theme2.AppColors.Companion.DividerLight
import app.ui.theme2.AppColors.Companion.IconPrimary
import app.ui.theme2.AppColors.Companion.TextPrimary
import app.ui.theme2.AppColors.Companion.White
import app.support.buildTestTag
import app.support.dpToSp
import app.support.joinWithUnderscore as toContentDescription
import theme.isDarkTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CrossDialogContent(
    scope: CoroutineScope,
    title: String,
    message: String,
    onCross: () -> Unit,
) {
    Column(
        modifier = androidx.compose.foundation.layout.V0_2.b(coil3.compose.k_2.c(Modifier), 0.0f, dimensionResource(2131166000), 1)
            .background(color = if (!isDarkTheme()) White else DarkSurface, shape = RectangleShape)
    ) {
        // All descriptions and tags are computed before layout so the same values feed the
        // semantics and testTag modifiers below; the title and message descriptions come from
        // their own text, and the close description joins two resources with a single space.
        val titleDescription = toContentDescription(title)
        val titleTag = buildTestTag(stringResource(2131823824), stringResource(2131826254))
        val closeDescription = stringResource(2131821261) + " " + stringResource(2131823443)
        val closeTag = buildTestTag(stringResource(2131821264), stringResource(2131826252))
        val messageDescription = toContentDescription(message)
        val messageTag = buildTestTag(stringResource(2131823824), stringResource(2131826246))
        // Items are centred vertically so the close icon lines up with the title whatever their
        // heights.
        Row(verticalAlignment = Alignment.CenterVertically) {
            val titleText = TextSpec()
            titleText.text = title
            titleText.modifier(
                Modifier.testTag(titleTag)
                    .semantics { contentDescription = titleDescription }
                    .padding(dimensionResource(2131165318))
            )
            // The title style starts from titleMedium and overrides size, line height, color and
            // weight, with sizes converted from dimension resources to sp.
            titleText.style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165980)),
                lineHeight = dpToSp(dimensionResource(2131165449)),
                color = if (!isDarkTheme()) TextPrimary else White,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
            StyledText(titleText)
            // The weighted spacer takes all leftover width, pushing the close icon to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            val closeIcon = IconSpec()
            closeIcon.painter(painterResource(2131231354))
            closeIcon.tint = if (!isDarkTheme()) IconPrimary else White
            // Clickable comes after padding in the chain, so the tap area covers only the icon
            // inside that padding.
            closeIcon.modifier(
                Modifier.semantics { contentDescription = closeDescription }
                    .padding(dimensionResource(2131165437))
                    .testTag(closeTag)
                    .clickable { scope.launch(block = InvokeCallbackCoroutine(onCross)) }
            )
            StyledIcon(closeIcon)
        }
        // Here the dark check is not negated, unlike the other color choices, so DividerDark pairs
        // with the dark theme.
        HorizontalDivider(
            color = if (isDarkTheme()) DividerDark else DividerLight,
            thickness = dimensionResource(2131165400),
        )
        val messageText = TextSpec()
        messageText.text = message
        messageText.modifier(
            Modifier.padding(
                top = dimensionResource(2131165390),
                start = dimensionResource(2131165318),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165383),
            )
                .semantics { contentDescription = messageDescription }
                .testTag(messageTag)
        )
        // Same base style as the title but with its own size and line height and no textAlign
        // override, so the message keeps titleMedium's alignment instead of being centred.
        messageText.style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            lineHeight = dpToSp(dimensionResource(2131165453)),
            color = if (!isDarkTheme()) TextPrimary else White,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
        )
        StyledText(messageText)
    }
}
