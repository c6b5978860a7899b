/*
 * Renders a section heading Text that takes the caller's modifier and adds a screen-reader
 * description from accessibilityText(title), plus a test tag formatted from a string resource with
 * titleTestTag. The caller's modifier comes first in the chain, so its settings apply outside the
 * added semantics and tag.
 */
package app.profile3

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import theme.isDarkTheme
import app.support.accessibilityText
import app.support.dimenToSp
import app.ui.theme2.AppColors
import androidx.compose.ui.text.font.FontWeight

@Composable
fun SectionTitle(
    title: String,
    modifier: Modifier,
    titleTestTag: String
) {
    val titleDescription = accessibilityText(title)
    Text(
        text = title,
        modifier = modifier
            .semantics { contentDescription = titleDescription }
            .testTag(stringResource(2131826254, titleTestTag)),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme()) AppColors.White else AppColors.TitleText,
            fontSize = dimenToSp(dimensionResource(2131165980)),
            fontWeight = FontWeight.Medium,
            lineHeight = dimenToSp(dimensionResource(2131165449))
        ),
    )
}
