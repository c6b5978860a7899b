/*
 * Draws a padded column holding a single-line title and up to two lines of secondary text, each
 * left out when blank. Each Text gets a semantics description that merges its descendants, plus
 * the string tag from textModifier. Colors follow DarkThemeChecker, and font sizes and line
 * heights come from dimension resources converted with dpToSp.
 */
package app.ship.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import claims.details.ui.SemanticsHelper
import claims.details.ui.SemanticsHelper2
import app.support.dpToSp
import app.support.withStringTag as textModifier
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

/**
 * Card body: an optional single-line title and a text of up to two lines, each with its own
 * semantics description.
 */
@Composable
fun ColumnScope.ShipCardContent(
    title: String?,
    titleTag: String,
    orText: String,
    orTextTag: String,
) {
    Column(modifier = Modifier.padding(dimensionResource(2131165318))) {
        // A null, empty or whitespace-only title such as "  " drops the Text together with its
        // bottom padding.
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = dimensionResource(2131165664))
                    .semantics {
                        // The tag is set first and then descendants are merged, so accessibility
                        // services read the title as one node.
                        SemanticsHelper.setTag(titleTag, this)
                        SemanticsHelper2.mergeDescendants(this)
                    }
                    .textModifier(2131826246, stringResource(2131823451)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge.copy(
                    color = if (!DarkThemeChecker.isDarkTheme()) {
                        // Light-theme color, used when DarkThemeChecker reports no dark theme.
                        AppColors.TextPrimaryLight
                    } else {
                        AppColors.TextPrimaryDark
                    },
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    lineHeight = dpToSp(dimensionResource(2131165452))
                )
            )
        }

        // orText is non-null, so only a blank check is needed; when it is blank the column may
        // show nothing but its padding.
        if (orText.isNotBlank()) {
            // No overflow is given, so text past two lines uses the Text default and is clipped
            // instead of ellipsized.
            Text(
                text = orText,
                modifier = Modifier
                    .semantics {
                        SemanticsHelper.setTag(orTextTag, this)
                        SemanticsHelper2.mergeDescendants(this)
                    }
                    .textModifier(2131826246, stringResource(2131823451)),
                maxLines = 2,
                style = MaterialTheme.typography.titleLarge.copy(
                    color = if (DarkThemeChecker.isDarkTheme()) {
                        // Dark-theme color; this condition is the reverse of the title's, but both
                        // pick the dark color in dark theme.
                        AppColors.TextSecondaryDark
                    } else {
                        AppColors.TextSecondaryLight
                    },
                    fontSize = dpToSp(dimensionResource(2131165862)),
                    lineHeight = dpToSp(dimensionResource(2131165443))
                )
            )
        }
    }
}
