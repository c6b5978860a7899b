/*
 * Draws a claim card's body as a full-width row with its content centred both ways: an icon and
 * then a text line. Sizes, strings and the icon come from resource ids. The icon and the text each
 * go through labeledModifier, which takes an id, a modifier and a string. The text's accessibility
 * description is set to the text itself, so screen readers read the same words that are shown.
 */
package claims.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.support.dpToSp
import app.ui.theme2.AppColors
import unnamed.ComposeTestTags.withTestTag as labeledModifier

class ClaimCardContent(
    private val text: String
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Row(
            modifier = Modifier
                .padding(dimensionResource(2131165318))
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(2131231571),
                contentDescription = stringResource(2131823487),
                modifier = labeledModifier(
                    2131826252,
                    Modifier.size(dimensionResource(2131165316)),
                    stringResource(2131823487)
                ),
                tint = AppColors.iconTint
            )
            // The text's start padding sets it apart from the icon.
            val textModifier = coil3.compose.k_2.c(
                Modifier.padding(start = dimensionResource(2131166002))
            )
            // Keyed on text, so the lambda is built again only when the text changes.
            val semanticsProperties: SemanticsPropertyReceiver.() -> Unit = remember(text) {
                { contentDescription = text }
            }
            val labeledTextModifier = labeledModifier(
                2131826254,
                textModifier.semantics(mergeDescendants = false, properties = semanticsProperties),
                stringResource(2131821711)
            )
            // Starts from titleMedium and replaces the size, weight, style and line height. The
            // two sizes are dimension resources turned into sp by dpToSp.
            val style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                fontStyle = FontStyle.Normal,
                lineHeight = dpToSp(dimensionResource(2131165980))
            )
            Text(
                text = text,
                modifier = labeledTextModifier,
                color = AppColors.textColor,
                style = style
            )
        }
    }
}
