/*
 * Renders a centered block with a title above a description. renderSection places both in a column
 * that merges their semantics. Each child draws nothing when its own text is empty. Each text
 * passes a string built from its content by AutomationStrings.joinWithUnderscore, with the
 * receiver, to E_2.i. Each also gets an applyStringTag pair from string resources and a color for
 * a light or dark theme. The two children take each other's text as well: the title style depends
 * on whether a description exists, and the description's top padding depends on whether a title
 * exists.
 */
package app.tracking.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme2.AppColors
import app.support.AutomationStrings
import app.support.dpToSp
import theme.isDarkTheme
import coil3.compose.k_2
import o1.E_2
import tags.applyStringTag

@Composable
fun renderSection(
    title: String,
    description: String,
) {
    // Merging descendants makes accessibility services read the title and description as one node,
    // while each child sets mergeDescendants = false on its own node.
    Column(
        modifier =
            V0_2
                .e(
                    k_2.c(
                        Modifier.padding(
                            horizontal = dimensionResource(R.dimen.gutter),
                            vertical = dimensionResource(R.dimen.margin_double),
                        ),
                    ),
                    1f,
                ).semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each child also gets the other's text, used only to pick style or padding, never
        // displayed.
        renderTitle(title, description)
        renderDescription(description, title)
    }
}

@Composable
fun renderTitle(
    title: String,
    description: String,
) {
    // The tag string is built before the emptiness check, so it is computed even when nothing is
    // shown.
    val titleTestTag = AutomationStrings.joinWithUnderscore(title)
    // An empty title emits no Text, leaving the description alone in the column.
    if (title.isNotEmpty()) {
        Text(
            text = title,
            modifier =
                k_2
                    .c(Modifier)
                    .semantics(mergeDescendants = false) { E_2.i(titleTestTag, this) }
                    .applyStringTag(stringResource(R.string.title), stringResource(R.string.content_desc_title)),
            // A description below the title switches to the larger title style.
            style =
                if (description.isNotEmpty()) {
                    // Used when a description follows: displaySmall with its font size taken from
                    // R.dimen.theme_black.
                    MaterialTheme.typography.displaySmall.copy(
                        fontSize = dpToSp(dimensionResource(R.dimen.theme_black)),
                        textAlign = TextAlign.Center,
                        lineHeight = dpToSp(dimensionResource(R.dimen.title_line_height)),
                    )
                } else {
                    // A title on its own uses the same headlineSmall style as the description.
                    MaterialTheme.typography.headlineSmall.copy(
                        textAlign = TextAlign.Center,
                        lineHeight = dpToSp(dimensionResource(R.dimen.heavy_grey)),
                    )
                },
            color = if (!isDarkTheme()) AppColors.textOnLight else AppColors.textOnDark,
        )
    }
}

@Composable
fun renderDescription(
    description: String,
    title: String,
) {
    val descriptionTestTag = AutomationStrings.joinWithUnderscore(description)
    // An empty description emits nothing, leaving the title alone in the column.
    if (description.isNotEmpty()) {
        // The top padding is the half dimension under a title and zero when the description stands
        // alone, e.g. an empty title gives zero padding.
        Text(
            text = description,
            modifier =
                k_2
                    .c(Modifier)
                    .padding(
                        top = if (title.isNotEmpty()) dimensionResource(R.dimen.half) else dimensionResource(R.dimen.zero),
                    ).semantics(mergeDescendants = false) { E_2.i(descriptionTestTag, this) }
                    .applyStringTag(stringResource(R.string.description), stringResource(R.string.content_desc_description)),
            style =
                MaterialTheme.typography.headlineSmall.copy(
                    textAlign = TextAlign.Center,
                    lineHeight = dpToSp(dimensionResource(R.dimen.heavy_grey)),
                ),
            color = if (!isDarkTheme()) AppColors.textOnLight else AppColors.textOnDark,
        )
    }
}
