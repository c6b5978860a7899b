/*
 * Draws a column of two labelled info rows, the constructor's title and then its message, inside
 * an animated-visibility block. Each row is preceded by the same padded row, divider and
 * normal-height spacer, and one more spacer closes the column.
 */
package app.claims.documentviewer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import createclaim.ui.applyPaddedRow

class AnimatedInfoContent(
    private val title: String,
    private val message: String
) {

    /**
     * As an extension on AnimatedVisibilityScope, Content can only be called where such a scope is
     * the receiver, such as inside an AnimatedVisibility content lambda.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(modifier = Modifier) {
            // This padded row, divider and spacer sequence repeats before the second row so that
            // both sections are separated the same way.
            applyPaddedRow(id = R.dimen.spacing_normal, modifier = Modifier)
            HorizontalDivider()
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(
                        id = R.dimen.spacing_normal
                    )
                )
            )
            // The constructor's title fills the message slot here, while the row's heading comes
            // from the string resource.
            InfoRow(
                title = stringResource(id = R.string.my_claims_row_view_top_ship_title),
                message = title
            )
            applyPaddedRow(id = R.dimen.spacing_normal, modifier = Modifier)
            HorizontalDivider()
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(
                        id = R.dimen.spacing_normal
                    )
                )
            )
            InfoRow(
                title = stringResource(
                    id = R.string.common_message
                ),
                message = message
            )
            // A trailing spacer leaves normal spacing below the last row.
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(
                        id = R.dimen.spacing_normal
                    )
                )
            )
        }
    }
}
