/*
 * Shows a single styled title Text for the empty state, with a content description and test tag
 * built from resource strings.
 */
package app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.support.joinWithUnderscore as contentDescriptionOf
import app.support.dpToSp
import app.support.testTagOf

@Composable
internal fun EmptyStateContent() {
    // The description begins with the same string the Text displays, joined to a second resource
    // by an underscore.
    val description = contentDescriptionOf(stringResource(2131822361), stringResource(2131826269))
    // The tag starts from a different resource than the description, so the two need not match.
    val tag = testTagOf(stringResource(2131822352), stringResource(2131826254))
    val string = stringResource(2131822361)
    val modifier = coil3.compose.k_2.c(Modifier)

    // The same dimension is used for both top and bottom padding.
    Text(
        text = string,
        modifier = modifier
            .semantics { contentDescription = description }
            .padding(top = dimensionResource(2131165317), bottom = dimensionResource(2131165317))
            .testTag(tag),
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165862)),
            lineHeight = dpToSp(dimensionResource(2131165452))
        )
    )
}
